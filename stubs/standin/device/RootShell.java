package standin.device;

/**
 * Stand-in for root access (su) on a phone. This machine grants none: every request to run a
 * command as root is refused.
 */
public class RootShell {

    /**
     * @return whether the command ran as root
     */
    public static boolean runAsRoot(String command) {
        return false;
    }
}
