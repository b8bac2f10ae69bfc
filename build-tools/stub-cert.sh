#!/bin/sh
# Makes the certificate the server stand-in (stubs/server) serves for every host in stubs/server/hosts,
# and a trust store holding it, which the test and start JVMs are given.
set -e
dir="$1"; pass="$2"
[ -f "$dir/stub-truststore.p12" ] && exit 0
base=$(dirname "$0")/..
san=$(awk '!/^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' "$base/stubs/server/hosts")
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=$san" \
    -keystore "$dir/stub-keystore.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
keytool -exportcert -alias stub -keystore "$dir/stub-keystore.p12" -storepass "$pass" -file "$dir/stub.cer"
keytool -importcert -noprompt -alias stub -file "$dir/stub.cer" -keystore "$dir/stub-truststore.p12" -storetype PKCS12 -storepass "$pass"
