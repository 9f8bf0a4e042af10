package stubserver;

/** Stand-in server endpoints of area 10: BiaoZhun (bzzq) products and account. */
class Area10 {

	static void register(Backend b) {
	}
}
