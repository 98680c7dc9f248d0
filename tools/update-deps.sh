#!/bin/sh
# Dev-time only (the build never runs this): re-resolve the androidx closure like Gradle would
# and rewrite the flat <dependency> list between the BEGIN/END markers of pom.xml.
# Edit the roots below to change versions. Needs python3 and MAVEN_REPO_URL set to the repository Maven downloads from.
set -e
cd "$(dirname "$0")"; T=../target/resolve; mkdir -p $T
MAIN="androidx.compose.runtime:runtime:1.11.4 androidx.compose.ui:ui:1.11.4
 androidx.compose.foundation:foundation:1.11.4 androidx.compose.material:material-ripple:1.11.4
 androidx.compose.material3:material3:1.4.0 androidx.compose.material:material-icons-core-android:1.7.8
 androidx.compose.material:material-icons-extended-android:1.7.8
 androidx.compose.runtime:runtime-livedata:1.11.2 androidx.navigation:navigation-compose:2.9.8
 androidx.activity:activity-compose:1.12.4 androidx.lifecycle:lifecycle-viewmodel-compose:2.10.0
 androidx.lifecycle:lifecycle-livedata:2.10.0 androidx.lifecycle:lifecycle-runtime-compose:2.10.0
 androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 androidx.datastore:datastore-preferences:1.2.1
 androidx.work:work-runtime-ktx:2.11.2 androidx.preference:preference-ktx:1.2.1 androidx.core:core-ktx:1.17.0
 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2
 com.android.billingclient:billing:4.0.0 com.google.android.play:app-update:2.1.0
 com.google.android.play:integrity:1.4.0 com.google.firebase:firebase-messaging:24.1.0"
TEST="androidx.compose.ui:ui-test-junit4-android:1.11.4 androidx.compose.ui:ui-test-manifest:1.11.4
 androidx.test:monitor:1.8.0 androidx.test.espresso:espresso-idling-resource:3.7.0 androidx.test:core:1.7.0
 androidx.test.ext:junit:1.3.0 androidx.test.espresso:espresso-core:3.7.0 androidx.test:runner:1.7.0
 org.jetbrains.kotlinx:kotlinx-coroutines-test:1.10.2 androidx.work:work-testing:2.11.2"
# runtime-livedata 1.11.4 is not served; Compose's alignment constraint would ask for it.
PIN="--pin androidx.compose.runtime:runtime-livedata:1.11.2 --pin androidx.room:room-runtime:2.6.1 --pin androidx.room:room-common:2.6.1 --pin androidx.room:room-ktx:2.6.1"
python3 resolve.py $PIN $MAIN > $T/main.txt
# kotlin-stdlib is declared separately in the pom at ${kotlin.version}
python3 resolve.py $PIN $MAIN $TEST | grep -v '^org.jetbrains.kotlin:kotlin-stdlib:' > $T/all.txt
python3 deps2xml.py $T/main.txt $T/all.txt > $T/deps.xml
T=$T python3 - <<'PY'
import os, re
p = "../pom.xml"; s = open(p).read(); d = open(os.environ["T"] + "/deps.xml").read()
s = re.sub(r"(<!-- BEGIN flat closure.*?-->).*?(\n[ \t]*<!-- END flat closure -->)", lambda m: m.group(1) + "\n" + d.rstrip("\n") + m.group(2), s, flags=re.S)
open(p, "w").write(s)
PY
echo "pom.xml: $(grep -c '<type>aar</type>' ../pom.xml) AARs, $(wc -l < $T/all.txt) artifacts in the closure"
