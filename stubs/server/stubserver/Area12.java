package stubserver;

/** Stand-in server endpoints of area 12: Fxb, JK and Lian insurance. */
class Area12 {

	static void register(Backend b) {
	}
}
