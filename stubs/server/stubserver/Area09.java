package stubserver;

/** Stand-in server endpoints of area 09: HuaChuang account, private and public funds, JinHui. */
class Area09 {

	static void register(Backend b) {
	}
}
