// Stand-in backend: shops, products, goods, comments and shop coupons (issue 12).
package server;

final class Shops {

    private Shops() {
    }

    static void register(Backend b) {
    }
}
