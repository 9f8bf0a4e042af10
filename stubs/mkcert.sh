#!/bin/bash
# Makes the stand-in server's self-signed certificate, naming every host in stubs/hosts.
# The one keystore serves the server (its key) and the app's JVM (-Djavax.net.ssl.trustStore).
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-$here/../target/stub.jks}
[ -f "$out" ] && exit 0
mkdir -p "$(dirname "$out")"
san=$(grep -v '^#' "$here/hosts" | awk 'NF>1{printf "%sdns:%s", (n++ ? "," : ""), $2}')
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
	-ext "SAN=$san,ip:127.0.0.1" -keystore "$out" -storetype JKS -storepass changeit -keypass changeit
