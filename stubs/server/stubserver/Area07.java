package stubserver;

/** Stand-in server endpoints of area 07: My account, WuTong account, bills, transaction records, bank cards. */
class Area07 {

	static void register(Backend b) {
	}
}
