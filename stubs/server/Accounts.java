// Stand-in backend: accounts, profile, cars and shipping addresses (issue 10).
package server;

final class Accounts {

    private Accounts() {
    }

    static void register(Backend b) {
    }
}
