// Stand-in backend: home screen, settings, messages and information pages (issue 9).
package server;

final class Home {

    private Home() {
    }

    static void register(Backend b) {
    }
}
