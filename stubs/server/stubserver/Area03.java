package stubserver;

/** Stand-in server endpoints of area 03: Products, detail pages, appointments, orders. */
class Area03 {

	static void register(Backend b) {
	}
}
