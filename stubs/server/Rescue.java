// Stand-in backend: roadside rescue orders and the driver's commands (issue 11).
package server;

final class Rescue {

    private Rescue() {
    }

    static void register(Backend b) {
    }
}
