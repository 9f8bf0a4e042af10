package stubserver;

/** Stand-in server endpoints of area 08: HeXin products and account. */
class Area08 {

	static void register(Backend b) {
	}
}
