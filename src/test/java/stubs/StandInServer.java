package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test-side launcher of the local stand-in server (stubs/server/server.py), a plain stand-in for
 * the app's backend. It makes the localhost certificate if missing (stubs/server/make-cert.sh),
 * starts the server with the given data file on {@link #HOST} port 443 and waits for its ready line.
 * The log-in screen refuses a site name with a port (LoginFragment.validateCustomerName), so the app
 * always calls https://<site> on 443: the server must listen there (CI runs as root). The JVM trusts
 * the server through -Djavax.net.ssl.trustStore=target/stub-server/truststore.p12 set by surefire.
 * The app reaches it by typing {@link #site()} as the site name. Surefire runs two test JVMs at a time, so each binds
 * its own loopback address (-Dstandin.host, from the fork number; the certificate covers 127.0.0.1 and 127.0.0.2).
 */
public final class StandInServer implements AutoCloseable {
    public static final String CERT_DIR = "target/stub-server";
    private static final String HOST = System.getProperty("standin.host", "127.0.0.1");
    private static final Pattern STATUS = Pattern.compile("^stand-in: \".*\" (\\d{3}) ");
    private static final Pattern READY = Pattern.compile("ready on https://localhost:(\\d+)");

    private final Process process;
    private final List<String> output = new CopyOnWriteArrayList<>();
    private volatile int port = -1;

    private StandInServer(String dataFile) throws IOException, InterruptedException {
        Process cert = new ProcessBuilder("bash", "stubs/server/make-cert.sh", CERT_DIR).inheritIO().start();
        if (cert.waitFor() != 0) throw new IOException("stubs/server/make-cert.sh failed");
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--host", HOST, "--port", "443", "--data", dataFile,
                "--cert", CERT_DIR + "/cert.pem", "--key", CERT_DIR + "/key.pem").redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    output.add(line);
                    Matcher m = READY.matcher(line);
                    if (port < 0 && m.find()) port = Integer.parseInt(m.group(1));
                }
            } catch (IOException ignored) {
            }
        }, "stand-in-server-output");
        reader.setDaemon(true);
        reader.start();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (port < 0 && process.isAlive() && System.nanoTime() < end) Thread.sleep(20);
        if (port < 0) {
            process.destroy();
            throw new IOException("stand-in server did not start: " + output);
        }
    }

    /** Starts the server with the seed data beside it. */
    public static StandInServer start() throws IOException, InterruptedException {
        return start("stubs/server/seed.json");
    }

    public static StandInServer start(String dataFile) throws IOException, InterruptedException {
        return new StandInServer(new File(dataFile).getPath());
    }

    public int port() {
        return port;
    }

    /** What the user types in the site field: this JVM's loopback address (the certificate covers it). */
    public String site() {
        return HOST;
    }

    /** The last one-time code the server "sent" to the user (printed on its output), or null. */
    public String lastOneTimeCode(String username) {
        Pattern p = Pattern.compile("one-time code for " + Pattern.quote(username) + " by .*: (\\d{6})");
        String code = null;
        for (String line : output) {
            Matcher m = p.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** Whether the server printed a line holding the text (what it stored, where no read gives it back). */
    public boolean printed(String text) {
        return printedCount(text) > 0;
    }

    /** How many lines the server printed that hold the text (the same request answered again). */
    public long printedCount(String text) {
        return output.stream().filter(line -> line.contains(text)).count();
    }

    /** How many requests the server has answered (its access-log lines). */
    public long requests() {
        return output.stream().filter(line -> line.startsWith("stand-in: \"")).count();
    }

    /** The HTTP status of the last request the server answered, or -1. */
    public int lastStatus() {
        int status = -1;
        for (String line : output) {
            Matcher m = STATUS.matcher(line);
            if (m.find()) status = Integer.parseInt(m.group(1));
        }
        return status;
    }

    @Override
    public void close() {
        process.destroy();
    }
}
