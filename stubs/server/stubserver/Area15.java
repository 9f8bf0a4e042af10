package stubserver;

/** Stand-in server endpoints of area 15: Commission, loans, financing. */
class Area15 {

	static void register(Backend b) {
	}
}
