package stubserver;

/** Stand-in server endpoints of area 06: Customers, authorisation, invitations, contacts. */
class Area06 {

	static void register(Backend b) {
	}
}
