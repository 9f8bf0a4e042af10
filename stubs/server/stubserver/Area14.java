package stubserver;

/** Stand-in server endpoints of area 14: Mine tab, profile, settings, about. */
class Area14 {

	static void register(Backend b) {
	}
}
