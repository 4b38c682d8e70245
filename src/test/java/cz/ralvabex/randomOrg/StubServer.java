package cz.ralvabex.randomOrg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in for random.org (stubs/RandomOrgStub.java) on a free port before a test class and stops it after;
 * points RandomOrg at it through the setting randomOrg.baseURL, before RandomOrg is first used in this JVM.
 */
final class StubServer extends ExternalResource
{
	private final String startingQuota;

	private Process stub;

	StubServer(final String startingQuota)
	{
		this.startingQuota = startingQuota;
	}

	@Override
	protected void before() throws IOException
	{
		final String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		// The source file is launched directly and found relative to the working directory; port 0
		// lets the system pick a free port.
		this.stub = new ProcessBuilder(java, "stubs/RandomOrgStub.java", "0", this.startingQuota).redirectErrorStream(true).start();
		// Blocks until the stub's first line; error output is merged in, so a failed start shows
		// in the exception.
		final String firstLine = new BufferedReader(new InputStreamReader(this.stub.getInputStream())).readLine();

		if (firstLine == null || !firstLine.contains("http://"))
			throw new IOException("The stand-in for random.org did not start: " + firstLine);

		System.setProperty("randomOrg.baseURL", firstLine.substring(firstLine.indexOf("http://")));
	}

	@Override
	protected void after()
	{
		this.stub.destroy();
	}
}
