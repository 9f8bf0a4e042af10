package stubserver;

/** Stand-in server endpoints of area 04: Shopkeeper's product management. */
class Area04 {

	static void register(Backend b) {
	}
}
