#!/usr/bin/env bash
# Stand-in server support (not part of the app): makes a throw-away certificate for localhost and
# a trust store holding it, for the local stand-in server in this folder. Nothing secret is kept in
# git; the files are made at build/run time under OUT (default target/stub-server).
# Files: OUT/key.pem + OUT/cert.pem (server side), OUT/truststore.p12 (JVM side, password
# "changeit"; the JDK's own CA list is copied in too, so other HTTPS keeps working).
set -euo pipefail
OUT="${1:-target/stub-server}"
mkdir -p "$OUT"
if [ -s "$OUT/cert.pem" ] && [ -s "$OUT/key.pem" ] && [ -s "$OUT/truststore.p12" ]; then exit 0; fi
rm -f "$OUT/cert.pem" "$OUT/key.pem" "$OUT/truststore.p12"
openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 30 -subj "/CN=localhost" \
  -addext "subjectAltName=DNS:localhost,IP:127.0.0.1,IP:127.0.0.2" \
  -keyout "$OUT/key.pem" -out "$OUT/cert.pem" 2>/dev/null
CACERTS=""
for c in "${JAVA_HOME:-}/lib/security/cacerts" "$(dirname "$(dirname "$(readlink -f "$(command -v keytool)")")")/lib/security/cacerts"; do
  if [ -f "$c" ]; then CACERTS="$c"; break; fi
done
if [ -n "$CACERTS" ]; then
  keytool -importkeystore -noprompt -srckeystore "$CACERTS" -srcstorepass changeit \
    -destkeystore "$OUT/truststore.p12" -deststoretype PKCS12 -deststorepass changeit >/dev/null 2>&1
fi
keytool -importcert -noprompt -alias stand-in-localhost -file "$OUT/cert.pem" \
  -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
echo "$OUT/truststore.p12"
