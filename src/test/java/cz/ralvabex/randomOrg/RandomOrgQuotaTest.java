package cz.ralvabex.randomOrg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * A caller whose quota is spent, against a stand-in for random.org that starts with little quota.
 */
public class RandomOrgQuotaTest
{
	/**
	 * Starts at 10 bits, fewer than the string below needs.
	 */
	@ClassRule
	public static final StubServer stub = new StubServer("10");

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
