package stubserver;

/** Stand-in server endpoints of area 01: Start and main tabs. */
class Area01 {

	static void register(Backend b) {
	}
}
