// Stand-in backend: shop orders, after-sales, shop invoices and the shop's commands (issue 13).
package server;

final class ShopOrders {

    private ShopOrders() {
    }

    static void register(Backend b) {
    }
}
