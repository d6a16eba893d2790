R = src/main/java/com/ralnerex/science14943/R.java
fw = /usr/share/android-framework-res/framework-res.apk

all: target/res.apk

target/res.apk: $(R) src/main/AndroidManifest.xml $(shell find src/main/res)
	mkdir -p target/classes
	javac -d target/classes $(R)
	awk '/class [a-z]+ /{t=$$5} /int /{n=$$4; while (match(n, /_[A-Z]/)) n=substr(n, 1, RSTART-1) "." substr(n, RSTART+1); printf "com.ralnerex.science14943:%s/%s = 0x%x\n", t, n, $$6}' $(R) > target/ids.txt
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I $(fw) --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o $@ target/res.zip

test: all
	aapt2 dump resources target/res.apk | awk '$$1 == "resource" {print "com.ralnerex.science14943:" $$3 " = " $$2}' | sort > target/table.txt
	sort target/ids.txt | diff - target/table.txt
	@echo "test: 1 passed, 0 failed"

.PHONY: all test
