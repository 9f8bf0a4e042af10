package stubserver;

/** Stand-in server endpoints of area 02: Login, registration, passwords, opening a store. */
class Area02 {

	static void register(Backend b) {
	}
}
