#!/bin/bash
# Makes the stand-in server's key pair, self-signed for every host of ./hosts; the same file is the
# clients' trust store (-Djavax.net.ssl.trustStore). Args: keystore path, keytool path.
set -e
ks=$1; dir=$(dirname "$0")
[ -f "$ks" ] && [ "$ks" -nt "$dir/hosts" ] && exit 0
san=$(awk '$1 ~ /^127\./ {for (i = 2; i <= NF; i++) if ($i != "localhost") printf "%sDNS:%s", (n++ ? "," : ""), $i}' "$dir/hosts")
rm -f "$ks" && mkdir -p "$(dirname "$ks")"
"${2:-keytool}" -genkeypair -alias standin -keyalg EC -groupname secp256r1 -validity 3650 -dname CN=standin \
  -ext "SAN=$san" -storetype PKCS12 -keystore "$ks" -storepass standin -keypass standin
