package cz.ralvabex.randomOrg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A caller whose quota is spent, against a stand-in for random.org that starts with little quota.
 */
public class RandomOrgQuotaTest
{
	private static Process stub;

	@BeforeClass
	public static void startStub() throws IOException
	{
		RandomOrgQuotaTest.stub = StubServer.start("10");
	}

	@AfterClass
	public static void stopStub()
	{
		RandomOrgQuotaTest.stub.destroy();
	}

	@Test
	public void spentQuotaIsReportedAndRefused() throws IOException
	{
		final RandomOrg randomOrg = new RandomOrg();
		assertTrue(randomOrg.isLocalQuotaRemaining());

		// 20 digits take 80 bits
		randomOrg.getSingleRandomString(20, true, false, false, false);
		assertFalse(randomOrg.isLocalQuotaRemaining());
		assertThrows(IOException.class, () -> randomOrg.getSingleRandomInt(1, 6));
	}
}
