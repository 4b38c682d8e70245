package cz.ralvabex.randomOrg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;

/**
 * Starts the stand-in for random.org (stubs/RandomOrgStub.java) on a free port and points RandomOrg at it, through the
 * setting randomOrg.baseURL, before RandomOrg is first used in this JVM.
 */
final class StubServer
{
	static Process start(final String startingQuota) throws IOException
	{
		final String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		final Process stub = new ProcessBuilder(java, "stubs/RandomOrgStub.java", "0", startingQuota).redirectErrorStream(true).start();
		final String firstLine = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();

		if (firstLine == null || !firstLine.contains("http://"))
			throw new IOException("The stand-in for random.org did not start: " + firstLine);

		System.setProperty("randomOrg.baseURL", firstLine.substring(firstLine.indexOf("http://")));
		return stub;
	}
}
