package cz.ralvabex.randomOrg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The jobs of RandomOrg, run against the stand-in for random.org.
 */
public class RandomOrgTest
{
	@ClassRule
	public static final StubServer stub = new StubServer("1000000");

	/**
	 * JUnit builds a new test instance, and so a new RandomOrg, for each test method.
	 */
	private final RandomOrg randomOrg = new RandomOrg();

	/**
	 * Both bounds are inclusive; an empty values array passes.
	 */
	private static void assertInRange(final int min, final int max, final int... values)
	{
		for (final int value : values)
			assertTrue(value + " not in [" + min + ", " + max + "]", value >= min && value <= max);
	}

	@Test
	public void singleRandomInt() throws IOException
	{
		RandomOrgTest.assertInRange(1, 6, this.randomOrg.getSingleRandomInt(1, 6));
		// With a single bound of -5, the value is expected in [-5, 0].
		RandomOrgTest.assertInRange(-5, 0, this.randomOrg.getSingleRandomInt(-5));
		RandomOrgTest.assertInRange(0, 255, this.randomOrg.getSingleRandomInt(0, 255, RandomOrg.BINARY));
		RandomOrgTest.assertInRange(0, 255, this.randomOrg.getSingleRandomInt(0, 255, RandomOrg.HEXADECIMAL));
	}

	@Test
	public void randomInts() throws IOException
	{
		final int[] dice = this.randomOrg.getRandomInt(1, 6, 20);
		assertEquals(20, dice.length);
		RandomOrgTest.assertInRange(1, 6, dice);
		RandomOrgTest.assertInRange(0, 9, this.randomOrg.getRandomInt(9, 5));

		for (final short base : new short[] { RandomOrg.BINARY, RandomOrg.OCTAL, RandomOrg.DECIMAL, RandomOrg.HEXADECIMAL })
		{
			final int[] values = this.randomOrg.getRandomInt(0, 255, 50, base);
			assertEquals(50, values.length);
			RandomOrgTest.assertInRange(0, 255, values);
		}
	}

	@Test
	public void intsByTotalValue() throws IOException
	{
		final int[] values = this.randomOrg.getIntByTotalValue(3, 10, 100);
		RandomOrgTest.assertInRange(3, 10, values);
		// Ten values can total 100 only if they average 10, so most must sit at or near the top of
		// [3, 10].
		assertEquals(100, Arrays.stream(values).sum());
	}

	@Test
	public void sequence() throws IOException
	{
		final int[] sequence = this.randomOrg.getSequence(-3, 6);
		// Sorting removes the shuffle, so the values can be compared with -3 to 6.
		Arrays.sort(sequence);
		assertArrayEquals(new int[] { -3, -2, -1, 0, 1, 2, 3, 4, 5, 6 }, sequence);
	}

	@Test
	public void randomStrings() throws IOException
	{
		final String[] strings = this.randomOrg.getRandomString(50, 2, true, false, false, true);
		// Fifty strings in the set means all are distinct; two digits give 100 possible strings,
		// enough for 50 unique ones.
		assertEquals(50, new HashSet<String>(Arrays.asList(strings)).size());

		for (final String string : strings)
			assertTrue(string, string.matches("[0-9]{2}"));

		assertTrue(this.randomOrg.getSingleRandomString(12, false, true, true, false).matches("[a-zA-Z]{12}"));
	}

	@Test
	public void quota() throws IOException
	{
		final int before = this.randomOrg.getLocalQuota();
		this.randomOrg.getSingleRandomInt(1, 8);
		assertEquals(before - 3, this.randomOrg.getLocalQuota());
		assertEquals(before - 3, this.randomOrg.getRemainingQuota("127.0.0.1"));
		assertTrue(this.randomOrg.isLocalQuotaRemaining());
	}

	@Test
	public void timeout() throws IOException
	{
		final RandomOrg withTimeout = new RandomOrg(2000);
		assertEquals(2000, withTimeout.getCurrentDefaultTimeout());
		RandomOrgTest.assertInRange(1, 6, withTimeout.getSingleRandomInt(1, 6));
		withTimeout.setCurrentDefaultTimeout(500);
		assertEquals(500, withTimeout.getCurrentDefaultTimeout());
	}

	@Test
	public void integerArgumentsRefused()
	{
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSingleRandomInt(6, 6));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSingleRandomInt(0));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSingleRandomInt(1, 6, (short) 3));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getRandomInt(1, 6, 0));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getRandomInt(-1, 6, 5, RandomOrg.BINARY));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getIntByTotalValue(1, 20, 10));
	}

	@Test
	public void sequenceAndStringArgumentsRefused()
	{
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSequence(1, 10001));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getRandomString(0, 5, true, true, true, false));
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSingleRandomString(21, true, true, true, false));
		// All three character sets are off, leaving no characters to draw from.
		assertThrows(IllegalArgumentException.class, () -> this.randomOrg.getSingleRandomString(5, false, false, false, false));
	}
}
