// Android build steps that Maven lacks, run by gmavenplus in generate-sources:
// 1. each AAR dependency is unpacked under target/aar/ and its classes.jar takes its place on the class path;
// 2. src/main/java, less the files named in build/left-out.txt, is copied to target/filtered-src, the source root;
// 3. Debian's aapt makes R (for this app and, through --extra-packages, for each AAR package and each
//    R package the files import) and the resource apk that Robolectric reads through test_config.properties.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def jarHandler = session.container.lookup(org.apache.maven.artifact.handler.ArtifactHandler, 'jar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.isDirectory()) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}

// 1. AARs
def resDirs = []
def extraPackages = new LinkedHashSet<String>()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) { dir.deleteDir(); unzip(a.file, dir); stamp.text = a.file.path }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR without code: an empty jar keeps the class path valid
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def m = manifest.text =~ /package\s*=\s*"([^"]+)"/
        if (m) extraPackages << m[0][1]
    }
}

// 2. sources less the left-out list
def src = new File(base, 'src/main/java')
def filtered = new File(target, 'filtered-src')
def leftOut = new File(base, 'build/left-out.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def wanted = [] as Set
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (rel in leftOut) return
    wanted << rel
    def out = new File(filtered, rel)
    if (!out.exists() || out.lastModified() != f.lastModified() || out.length() != f.length()) {
        out.parentFile.mkdirs()
        Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (filtered.exists()) {
    filtered.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(filtered.toPath().relativize(f.toPath()).toString() in wanted)) f.delete()
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(filtered.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 3. aapt. R packages that the sources import and that hold no R.java of their own get an R from aapt.
def ownR = [] as Set
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name == 'R.java') ownR << src.toPath().relativize(f.parentFile.toPath()).toString().replace('/', '.')
}
wanted.each { rel ->
    def pkg = null
    def importsR = false
    def usesR = false
    new File(src, rel).eachLine { l ->
        def m = l =~ /^import\s+([a-z][\w.]*)\.R(\.\w+)*;?\s*$/
        if (m) { extraPackages << m[0][1]; importsR = true }
        def p = l =~ /^package\s+([\w.]+)\s*;/
        if (p) pkg = p[0][1]
        if (l =~ /(?<![\w.])R\.[a-z]+\.\w/) usesR = true
    }
    // A file that uses R without importing one uses its own package's R.
    if (usesR && !importsR && pkg && rel.endsWith('.java')) extraPackages << pkg
}
extraPackages.removeAll(ownR)
extraPackages.remove('com.privetix.jallevo')

def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['framework.res'], '-J', gen.path, '-F', apk.path]
cmd += ['-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
project.addCompileSourceRoot(gen.path)

// Robolectric's configuration
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_merged_assets=${assets.path}
android_custom_package=com.privetix.jallevo
"""

// 4. The native stand-ins, with the JDK's JNI headers: the meditor engine (stubs/native/me.c) becomes
// target/native/libme.so, the old recorder's picture library (stubs/native/eu.c) target/native/libeu.so.
def javaHome = System.getProperty('java.home')
['me', 'eu'].each { name ->
    def lib = new File(target, "native/lib${name}.so")
    lib.parentFile.mkdirs()
    def gcc = ['gcc', '-shared', '-fPIC', '-O2', "-I${javaHome}/include", "-I${javaHome}/include/linux",
               new File(base, "stubs/native/${name}.c").path, '-o', lib.path].execute()
    def gccErr = new StringBuffer()
    gcc.consumeProcessOutput(new StringBuffer(), gccErr)
    if (gcc.waitFor() != 0) throw new RuntimeException("gcc failed:\n" + gccErr)
}
