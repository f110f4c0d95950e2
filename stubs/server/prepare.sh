#!/usr/bin/env bash
# Build step for the stand-in back end (run by Maven before the tests, see pom.xml):
# writes into target/standin/ the hosts files that send the app's fixed host names to a loopback
# address (hosts-test: 127.0.0.2 for the test JVM, hosts-app: 127.0.0.1 for a running app), a
# self-signed certificate for those names (standin.p12: the server's keystore and the clients'
# trust store; made again only when the names change) and the java.security override that keeps
# the JDK's TLS server working once Robolectric has installed Conscrypt.
set -euo pipefail
dir=$1/target/standin
names="static.example api.league.example crmapi.league.example log.league.example res.league.example www.league.example portal.example"
mkdir -p "$dir"
if [ ! -f "$dir/standin.p12" ] || [ "$(cat "$dir/names" 2>/dev/null)" != "$names" ]; then
  rm -f "$dir/standin.p12"
  keytool -genkeypair -alias standin -keyalg EC -groupname secp256r1 -validity 3650 -dname CN=static.example \
    -ext "SAN=$(printf 'dns:%s,' $names | sed 's/,$//')" -keystore "$dir/standin.p12" -storetype PKCS12 \
    -storepass standin -keypass standin 2>/dev/null
  echo "$names" > "$dir/names"
fi
host=$(hostname 2>/dev/null || cat /etc/hostname)
printf '127.0.0.2 %s\n127.0.0.1 localhost %s\n' "$names" "$host" > "$dir/hosts-test"
printf '127.0.0.1 %s localhost %s\n' "$names" "$host" > "$dir/hosts-app"
echo 'jdk.security.provider.preferred=AlgorithmParameters.EC:SunEC' > "$dir/java.security"
