package stubserver;

/** Stand-in server endpoints of area 11: ZhengDe and Hengda insurance, policies. */
class Area11 {

	static void register(Backend b) {
	}
}
