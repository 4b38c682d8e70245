import cz.ralvabex.randomOrg.RandomOrg;
import java.util.Arrays;

/**
 * A short use of the RandomOrg library: a few dice rolls, a shuffled sequence, a string and the quota left.
 */
public class Example
{
	public static void main(final String[] args) throws Exception
	{
		final RandomOrg randomOrg = new RandomOrg();

		// Five rolls, each from 1 to 6 with both ends included.
		System.out.println("Dice rolls:        " + Arrays.toString(randomOrg.getRandomInt(1, 6, 5)));
		System.out.println("Shuffled 1 to 10:  " + Arrays.toString(randomOrg.getSequence(1, 10)));
		System.out.println("A string:          " + randomOrg.getSingleRandomString(10, true, true, true, false));
		// Read last, so it already counts the bits spent by the calls above.
		System.out.println("Quota left (bits): " + randomOrg.getLocalQuota());
	}
}
