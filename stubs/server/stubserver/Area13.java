package stubserver;

/** Stand-in server endpoints of area 13: Messages and message settings. */
class Area13 {

	static void register(Backend b) {
	}
}
