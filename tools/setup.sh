#!/usr/bin/env bash
# Installs what the build needs from Debian's packages (run as root); does nothing when they are there.
# aapt + framework-res (API 29) compile the Android resources; unzip opens the AARs. Maven and JDK 17 are assumed.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
