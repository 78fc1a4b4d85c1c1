// Stand-in for ARouter's Gradle plugin arouter-register (com.alibaba.arouter), which a Maven build cannot run: as that
// plugin does, it writes register("...") calls for the app's generated route roots, providers and interceptors into
// LogisticsCenter.loadRouterMap(), so ARouter loads its tables without scanning dex files (there are none on the JVM).
// Run by the pom on the unpacked ARouter classes: java ARouterRegister.java <LogisticsCenter.class> <routes dir>...
// (the app's route sources and the libraries' compiled route classes, as the plugin scans both)
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ARouterRegister {
    public static void main(String[] args) throws Exception {
        File classFile = new File(args[0]);
        List<String> names = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            for (File f : new File(args[i]).listFiles()) {
                String n = f.getName();
                if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.(java|class)")) {
                    names.add("com.alibaba.android.arouter.routes." + n.substring(0, n.lastIndexOf('.')));
                }
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(classFile.toPath()));
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM7, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM7, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String className : names) {
                                super.visitLdcInsn(className);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Files.write(classFile.toPath(), writer.toByteArray());
        System.out.println("ARouter: registered " + names);
    }
}
