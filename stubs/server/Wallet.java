// Stand-in backend: cards, coupons, points, VIP balance and rescue invoices (issue 14).
package server;

final class Wallet {

    private Wallet() {
    }

    static void register(Backend b) {
    }
}
