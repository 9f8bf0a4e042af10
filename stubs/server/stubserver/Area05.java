package stubserver;

/** Stand-in server endpoints of area 05: Store pages, campaigns, notices, recommendations, visits, sharing. */
class Area05 {

	static void register(Backend b) {
	}
}
