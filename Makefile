# Compiles R, packages the manifest and resources with Debian's aapt and checks that aapt gives them R's ids.
R = src/main/java/com/elmemex/magic/pianotiles/btstiles/R.java
# A line an id: class.name=value; the styleable's values too.
IDS = awk '/final class /{c=$$(NF-1)} /^ *(public static final int|0x)/{gsub(/[ ;{]/,""); sub(/^publicstaticfinalint(\[\])?/,""); print c"."$$0}'

test:
	mkdir -p target/classes target/gen
	javac -d target/classes $(R)
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/gen
	$(IDS) $(R) | sort > target/ids.want
	$(IDS) target/gen/R.java | sort | diff target/ids.want -
# The manifest's theme, label and icons
	aapt dump xmltree target/app.ap_ AndroidManifest.xml | sed -n 's/.*android:\([a-zA-Z]*\)(.*)=@/\1=/p' > target/manifest.got
	printf 'theme=0x7f050002\nlabel=0x7f040000\nicon=0x7f030000\nroundIcon=0x7f030001\n' | diff - target/manifest.got
	@echo "2 passed, 0 failed"
