#!/usr/bin/env bash
# Unpacks the aar dependencies (classes into the class folders) and makes R and the resource apk with aapt.
set -e
cd "$(dirname "$0")/target"
res=(); pkgs=()
for aar in aar/*/*.aar; do
	dir=aar/x/$(basename "$aar" .aar); classes=classes
	[[ $aar == aar/test/* ]] && classes=test-classes
	mkdir -p "$dir" $classes
	unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
	if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
		res+=(-S "$dir/res")
		pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
	fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
