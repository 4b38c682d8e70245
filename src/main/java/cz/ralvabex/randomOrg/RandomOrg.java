package cz.ralvabex.randomOrg;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * RandomOrg is a class which makes obtaining true random Integers and Strings crazy simple.
 * This class is written to be used with RandomOrg free services, so some functionality
 * such creating more than 10,000 numbers per request is not supported. To Obtain more info refer to www.random.org.
 * 
 */
public class RandomOrg
{
	/**
	 * Binary constant which represents the base of binary numerical system.
	 */
	public static final short BINARY = 2;

	/**
	 * Constant which represents the base of octal numerical system.
	 */
	public static final short OCTAL = 8;

	/**
	 * Constant which represents the base of decimal numerical system.
	 */
	public static final short DECIMAL = 10;

	/**
	 * Constant which represents the base of hexadecimal numerical system.
	 */
	public static final short HEXADECIMAL = 16;

	/**
	 * Constant which contains the base URL, which is needed to create random numbers request.
	 * It is read from the system property randomOrg.baseURL, "https://www.random.org" by default.
	 */
	private static final String baseURL = System.getProperty("randomOrg.baseURL", "https://www.random.org");

	/**
	 * Attribute which contains current default timeout for URLConnection.
	 * Default value is set to 10s.
	 */
	private int currentDefaultTimeout = 10 * 1000;

	/**
	 * Initializes an instance of RandomOrg class.
	 */
	public RandomOrg()
	{
	}

	/**
	 * Initializes an instance of RandomOrg class. Sets the timeout for URLConnection.
	 * 
	 * @param timeOut
	 *            - Value to which the timeout for URLConnection will be set.
	 */
	public RandomOrg(final int timeOut)
	{
		// Milliseconds for URLConnection.setConnectTimeout; 0 waits without limit, and a negative
		// value makes each request throw IllegalArgumentException when the timeout is set.
		this.currentDefaultTimeout = timeOut;
	}

	/**
	 * Returns a single true random integer from the range of [min, max].
	 * 
	 * @param min
	 *            - Minimum to obtain.
	 * @param max
	 *            - Maximum to obtain.
	 * 
	 * @return - Random integer from the range of [min,max].
	 * 
	 * @throws IOException
	 *             Whenever random org throws an exception.
	 * @throws IllegalArgumentException
	 *             If max <= min.
	 **/
	public int getSingleRandomInt(final int min, final int max) throws IOException, IllegalArgumentException
	{
		if (!this.checkMinMax(min, max))
		{
			throw new IllegalArgumentException("Maximum must be greater then minimum. Given maximum "
					+ max + ". Given minimum " + min);
		}

		int obtainedInteger = 0;
		URL url = null;

		try
		{
			// Requests exactly one decimal number per line as plain text; rnd=new asks the server
			// for fresh randomness.
			url = new URL(RandomOrg.baseURL + "/integers/?num=" + 1 + "&min=" + min + "&max=" + max
					+ "&col=1&base=10&format=plain&rnd=new");

			URLConnection rndOrgConnection = url.openConnection();
			// Only the connect timeout comes from this instance; reading the response uses the
			// URLConnection default.
			rndOrgConnection.setConnectTimeout(this.currentDefaultTimeout);
			final Scanner rndScan = new Scanner(rndOrgConnection.getInputStream());

			if (!rndScan.hasNextInt())
				throw new IOException("Connection open, input obtained, no numbers found.");

			obtainedInteger = rndScan.nextInt();

		} catch (final MalformedURLException e1)
		{
			// On a malformed URL the stack trace is printed and 0 is returned.
			e1.printStackTrace();
		} catch (final IOException e)
		{
			// This catch also takes the "no numbers found" IOException thrown inside the try, so
			// callers always see this message instead. MalformedURLException is a subclass of
			// IOException, so its catch has to stay first.
			throw new IOException("Connection open, no input obtained.");
		}

		return obtainedInteger;
	}

	/**
	 * Returns a single random integer from the range [min,max] in a specified base.
	 * 
	 * @param min
	 *            - Minimum to obtain.
	 * @param max
	 *            - Maximum to obtain.
	 * @param base
	 *            - Base to be used.
	 * 
	 * @return - Random integer from the range [min,max] in a specified base.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Occurs whenever max <= min or base is not binary, octal, decimal or hexadecimal.
	 */
	public int getSingleRandomInt(final int min, final int max, final short base) throws IOException, IllegalArgumentException
	{
		if (!this.checkMinMax(min, max))
			throw new IllegalArgumentException("Maximum must be greater then minimum. Given maximum " + max + ". Given minimum " + min);

		// Only these four bases are accepted, since the same value goes into the request and into
		// the Scanner radix.
		if (base != RandomOrg.BINARY && base != RandomOrg.OCTAL && base != RandomOrg.DECIMAL && base != RandomOrg.HEXADECIMAL)
			throw new IllegalArgumentException("Base must be binary, octal, decimal or hexadecimal. Given value: " + base);

		int obtainedInteger = 0;
		URL url = null;

		try
		{
			// Same request as the decimal overload, except that the base is passed through.
			url = new URL(RandomOrg.baseURL + "/integers/?num=" + 1 + "&min=" + min + "&max=" + max + "&col=1&base=" + base
					+ "&format=plain&rnd=new");

			URLConnection rndOrgConnection = url.openConnection();
			rndOrgConnection.setConnectTimeout(this.currentDefaultTimeout);
			final Scanner rndScan = new Scanner(rndOrgConnection.getInputStream());

			// The response is parsed in the same radix that was requested, so a base 16 reply of
			// "ff" gives 255.
			if (!rndScan.hasNextInt(base))
				throw new IOException("Connection open, input obtained, no numbers found.");

			obtainedInteger = rndScan.nextInt(base);

		} catch (final MalformedURLException e1)
		{
			e1.printStackTrace();
		} catch (final IOException e)
		{
			// Replaces the message of any IOException from the try, including the "no numbers
			// found" one.
			throw new IOException("Connection open, no input obtained.");
		}

		return obtainedInteger;
	}

	/**
	 * Returns a single random integer from the range of [0,value] if value is positive or from the range of [value,0]
	 * if value is negative.
	 * 
	 * @param value
	 *            - Value determining the range to obtain integer in.
	 * 
	 * @return Returns a single random integer from the range of [0,value] or [value,0].
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Occurs when value is equal to 0.
	 */
	public int getSingleRandomInt(final int value) throws IOException, IllegalArgumentException
	{
		// Zero is rejected because neither [0,0] nor any other range around it passes the min <
		// max check.
		if (value == 0)
			throw new IllegalArgumentException("Invalid argument passed. Given value: " + value);

		// A negative value maps to [value, 0], so -5 gives a number in [-5, 0].
		if (value < 0)
			return this.getSingleRandomInt(value, 0);

		else
			return this.getSingleRandomInt(0, value);
	}

	/**
	 * Generates howMany randoms integers in the range of [min,max].
	 * 
	 * @param min
	 *            - Minimal value to be generated - inclusive.
	 * @param max
	 *            - Maximal value to be generated - inclusive.
	 * @param howMany
	 *            - How many integers should be generated.
	 * 
	 * @return Array of howMany generated integers.
	 * 
	 * @throws IOException
	 *             Whenever randomorg throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever max <= min or howMany is lower than 1.
	 */
	public int[] getRandomInt(final int min, final int max, final int howMany) throws IOException, IllegalArgumentException
	{
		// check if max > min
		if (!this.checkMinMax(min, max))
		{
			throw new IllegalArgumentException("Maximum must be greater then minimum. Given maximum "
					+ max + ". Given minimum " + min);
		}

		if (howMany < 1)
		{
			throw new IllegalArgumentException("howMany value must be 1 or greater. Value given: " + howMany);
		}

		int[] integersObtained = new int[howMany];

		// The URL is built outside the try, so a MalformedURLException reaches the caller with its
		// own message.
		final URL url = new URL(RandomOrg.baseURL + "/integers/?num=" + howMany + "&min=" + min + "&max=" + max
				+ "&col=1&base=10&format=plain&rnd=new");

		try
		{
			final URLConnection rndOrgConnection = url.openConnection();
			rndOrgConnection.setConnectTimeout(this.currentDefaultTimeout);
			final Scanner scan = new Scanner(rndOrgConnection.getInputStream());

			int i = 0;
			// Only an empty or non-numeric start of the response is rejected; a short response
			// still returns an array of howMany.
			if (!scan.hasNextInt())
				throw new IOException("No valid response from server.");

			// Stops at howMany values or when the response runs out; slots not filled stay 0.
			while (i < integersObtained.length && scan.hasNextInt())
			{
				integersObtained[i] = scan.nextInt();
				i++;
			}

		} catch (final IOException e)
		{
			throw new IOException("Connection open, no input obtained.");
		}

		return integersObtained;
	}

	/**
	 * Returns howMany random integers in the range of [0,value] if value is positive or in the range of [value, 0] if
	 * value is negative.
	 * 
	 * @param value
	 *            - Value which determines range of generated numbers.
	 * @param howMany
	 *            - Number of integers to be generated.
	 * 
	 * @return -The array of size howMany which contains integer values.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever invalid argument is passed.
	 */
	public int[] getRandomInt(final int value, final int howMany) throws IOException, IllegalArgumentException
	{
		// Zero is rejected for the same reason as in the single-value overload; negative values
		// map to [value, 0].
		if (value == 0)
			throw new IllegalArgumentException("Invalid argument passed. Given value: " + value);

		if (value < 0)
		{
			return this.getRandomInt(value, 0, howMany);
		}

		else
			return this.getRandomInt(0, value, howMany);
	}

	/**
	 * Generates howMany values from the range of [min,max] and base specified.
	 * 
	 * @param min
	 *            - Lowest value to be generated.
	 * @param max
	 *            - Maximal value to be generated.
	 * @param howMany
	 *            - How many values will be generated.
	 * @param base
	 *            - Base of numerical system.
	 * 
	 * @return Array of size = howMany.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever max <= min or when generating non-decimal numbers, min is < 0.
	 */
	public int[] getRandomInt(final int min, final int max, final int howMany, final short base) throws IOException,
			IllegalArgumentException
	{
		if (!this.checkMinMax(min, max))
			throw new IllegalArgumentException("");

		if (howMany < 1)
			throw new IllegalArgumentException("howMany value must be 1 or greater. Value given: " + howMany);

		// A negative minimum is rejected for every base except DECIMAL; a minimum of 0 passes.
		if (base != RandomOrg.DECIMAL && min < 0)
			throw new IllegalArgumentException("While operating with non-decimal numbers, minimum must be greater than 0.");

		final URL url = new URL(RandomOrg.baseURL + "/integers/?num=" + howMany + "&min=" + min + "&max=" + max + "&col=1&base=" + base
				+ "&format=plain&rnd=new");

		URLConnection rndOrgConnection;

		try
		{
			rndOrgConnection = url.openConnection();
			rndOrgConnection.setConnectTimeout(this.currentDefaultTimeout);
		} catch (final IOException e)
		{
			throw new IOException("Could not open connection to Random.org");
		}

		// The Scanner is created outside the try, so an IOException from getInputStream keeps its
		// original message.
		final Scanner scan = new Scanner(rndOrgConnection.getInputStream());

		if (scan.hasNextInt(base))
		{
			final int[] integersObtained = new int[howMany];
			int i = 0;

			// Parses in the requested radix and stops at howMany values or at the end of the
			// response; unfilled slots stay 0.
			while (i < integersObtained.length && scan.hasNextInt(base))
			{
				integersObtained[i] = scan.nextInt(base);
				i++;
			}

			return integersObtained;
		}
		else
			throw new IOException("No valid response from the server.");

	}

	/**
	 * Generates set o numbers of value = totalValue.
	 * 
	 * @param min
	 *            - Lowest number that can be generated.
	 * @param max
	 *            - Highest number that can be generated.
	 * @param totalValue
	 *            - Total value of all generated numbers.
	 * 
	 * @return Array of numbers in range of max and min, or null if no numbers were generated.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever total value is lower then 1.
	 */
	public int[] getIntByTotalValue(final int min, final int max, final int totalValue) throws IOException, IllegalArgumentException
	{
		// check if max > min!
		if (!this.checkMinMax(min, max))
		{
			throw new IllegalArgumentException("Maximum must be greater then minimum. Given maximum "
					+ max + ". Given minimum " + min);
		}

		// totalValue must cover both limits, so it is at least min and the first pass never takes
		// the put-back branch.
		if (totalValue < 1 || min > totalValue || max > totalValue)
		{
			throw new IllegalArgumentException(
					"Total value must be larger than one. Also check if specified limits are lower than totalValue given");
		}

		int remaining = totalValue;
		final ArrayList<Integer> intArrayList = new ArrayList<Integer>();
		// Each pass either trims the sum or fetches a batch; remaining never goes below zero
		// because a batch of remaining / max numbers, each at most max, sums to at most remaining.
		// With totalValue 100 and max 30, three numbers summing to at most 90 are fetched, leaving
		// at least 10.
		while (remaining > 0)
		{
			int numbersToCount = 0;

			// The list is never empty here: remaining starts at totalValue, which the check above
			// keeps at or above min, and a put-back that empties the list restores remaining to
			// totalValue.
			if (remaining < min)
			{
				// the rest is too small, so put the last number back and try again
				remaining += intArrayList.get(intArrayList.size() - 1);
				intArrayList.remove(intArrayList.size() - 1);
			}
			else if (remaining < max)
			{
				intArrayList.add(remaining);
				remaining = 0;
			}
			else
			{
				// Every batch is a separate request to the server, so a large totalValue with a
				// small max makes many requests.
				numbersToCount = remaining / max;

				try
				{
					final int[] numbersObtained = this.getRandomInt(min, max, numbersToCount);

					for (final int number : numbersObtained)
					{
						remaining -= number;
						intArrayList.add(number);
					}
				} catch (final IOException e)
				{
					throw new IOException("Connection open, no input obtained.");
				}
			}
		}

		final int[] integersObtained = new int[intArrayList.size()];

		// Writes to standard output on every call.
		System.out.println("Size is " + intArrayList.size());

		for (int i = 0; i < intArrayList.size(); i++)
			integersObtained[i] = intArrayList.get(i);

		// The loop only ends after remaining reaches 0 through additions to the list, so with
		// totalValue at least 1 the list holds at least one number here.
		if (integersObtained.length > 0)
			return integersObtained;
		else
			return null;

	}

	/**
	 * Creates a sequence of values in the range of [min to max] and returns these values in the array of size from 1 to
	 * 10 000.
	 * 
	 * @param min
	 *            - Minimal possible number to be generated.
	 * @param max
	 *            - Maximal possible number to be generated.
	 * 
	 * @return The array of integer values in the range of [min to max] with specified size.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * 
	 * @throws IllegalArgumentException
	 *             Whenever more than 10 000 values should be returned at once.
	 * 
	 */
	public int[] getSequence(final int min, final int max) throws IllegalArgumentException, IOException
	{
		// The cast to long keeps max - min + 1 from overflowing int, for example with min =
		// Integer.MIN_VALUE and max = 0. With min 1 and max 10 the count is 10.
		if ((long) max - min + 1 > 10000)
			throw new IllegalArgumentException("More than 10000 numbers cannot be generated. Given min:" + min + " Given max:" + max);

		URL rndOrgURL;

		try
		{
			rndOrgURL = new URL(RandomOrg.baseURL + "/sequences/?min=" + min + "&max=" + max + "&col=1&format=plain&rnd=new");
		} catch (final MalformedURLException e1)
		{
			throw new IOException("Connection open, no input obtained.");
		}

		Scanner scan;

		try
		{
			final URLConnection rndConnection = rndOrgURL.openConnection();
			rndConnection.setConnectTimeout(this.currentDefaultTimeout);
			scan = new Scanner(rndConnection.getInputStream());
		} catch (final IOException e)
		{
			throw new IOException("Connection open, no response from server.");
		}

		// The check above keeps this size at most 10000, so the int subtraction fits here; min 5
		// and max 9 give 5 slots.
		final int[] returnedIntegers = new int[max - min + 1];

		if (scan.hasNextInt())
		{
			int i = 0;
			// Stops when the array is full or the response ends; unfilled slots stay 0.
			while (i < returnedIntegers.length && scan.hasNextInt())
			{
				returnedIntegers[i] = scan.nextInt();
				i++;
			}

			return returnedIntegers;
		}

		else
			throw new IOException("No valid response from the server");
	}

	/**
	 * Creates a single random String of a lenght specified by stringLenght param.
	 * 
	 * @param stringLenght
	 *            - Lenght of the String.
	 * @param digitsOn
	 *            - Bolean determining, whether digits (0,1,2,3,4,5,6,7,8,9) will be used in the string generation or
	 *            not.
	 * @param lowerAlphaOn
	 *            - Bolean determining, whether alphabet characters (lowercase) (a,b..z) will be used in the string
	 *            generation or not.
	 * @param upperAlphaOn
	 *            - Bolean determining, whether alphabet characters (uppercase) (A,B..Z) will be used in the string
	 *            generation or not.
	 * @param unique
	 *            - Bolean determining whether uniquie strings will be generated.
	 * 
	 * @return A generated String.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever there are no characters allowed or the length is out of range.
	 */
	public String getSingleRandomString(final int stringLenght, final boolean digitsOn, final boolean lowerAlphaOn, final boolean upperAlphaOn,
			final boolean unique) throws IOException, IllegalArgumentException
	{
		// The array has length 1, so index 0 is always in range; it holds null if the server sent
		// nothing.
		return this.getRandomString(1, stringLenght, digitsOn, lowerAlphaOn, upperAlphaOn, unique)[0];
	}

	/**
	 * Creates (howMany) random Strings of a lenght specified by stringLenght param.
	 * 
	 * @param howMany
	 *            - Number of strings to generate.
	 * @param stringLenght
	 *            - Lenght of the String.
	 * @param digitsOn
	 *            - Bolean determining, whether digits (0,1,2,3,4,5,6,7,8,9) will be used in the string generation or
	 *            not.
	 * @param lowerAlphaOn
	 *            - Bolean determining, whether alphabet characters (lowercase) (a,b..z) will be used in the string
	 *            generation or not.
	 * @param upperAlphaOn
	 *            - Bolean determining, whether alphabet characters (uppercase) (A,B..Z) will be used in the string
	 *            generation or not.
	 * @param unique
	 *            - Bolean determining whether uniquie strings will be generated.
	 * 
	 * @return Array of size = howMany containing the String.
	 * 
	 * @throws IOException
	 *             Whenever Random.org throws an exception.
	 * @throws IllegalArgumentException
	 *             Whenever stringLenght is lower than 1 or larger than 20. Another els argument is howMany. There must
	 *             be 1-10,000 strings generated (FREEVERSION!).
	 */
	public String[] getRandomString(final int howMany, final int stringLenght, final boolean digitsOn, final boolean lowerAlphaOn,
			final boolean upperAlphaOn, final boolean unique) throws IllegalArgumentException, IOException
	{
		URL url;
		// The limit of 10,000 strings per request follows the free service the class targets.
		if (howMany < 1 || howMany > 10000)
			throw new IllegalArgumentException("Number of strings to generate must be between 1 and 10,000. Given value: " + howMany);

		// Each string must be 1 to 20 characters long.
		if (stringLenght < 1 || stringLenght > 20)
			throw new IllegalArgumentException("String lenght muse be between 1 and 20. Given value: " + stringLenght);

		// At least one character set is needed, or the server would have nothing to build strings
		// from.
		if (!digitsOn && !lowerAlphaOn && !upperAlphaOn)
			throw new IllegalArgumentException("At least one type of characters must be allowed in order to generate random strings.");

		// The server takes "on" or "off" for each character-set and uniqueness flag.
		String digitsOnS = "off", lowerAlphaOnS = "off", upperAlphaOnS = "off", uniqueS = "off";

		if (digitsOn)
			digitsOnS = "on";
		if (lowerAlphaOn)
			lowerAlphaOnS = "on";
		if (upperAlphaOn)
			upperAlphaOnS = "on";
		if (unique)
			uniqueS = "on";

		url = new URL(RandomOrg.baseURL + "/strings/?num=" + howMany + "&len=" + stringLenght + "&digits=" + digitsOnS + "&upperalpha="
				+ upperAlphaOnS + "&loweralpha=" + lowerAlphaOnS + "&unique=" + uniqueS + "&format=plain&rnd=new");

		Scanner scan;

		try
		{
			final URLConnection rndConnection = url.openConnection();
			rndConnection.setConnectTimeout(this.currentDefaultTimeout);
			scan = new Scanner(rndConnection.getInputStream());
		} catch (final IOException e)
		{
			throw new IOException("Could not open connection to Random.org.");
		}

		int i = 0;
		final String[] obtainedStrings = new String[howMany];

		// Reads whitespace-separated tokens up to howMany; slots with no matching token stay null.
		while (i < obtainedStrings.length && scan.hasNext())
		{
			obtainedStrings[i] = scan.next();
			i++;
		}

		return obtainedStrings;
	}

	/**
	 * Checks whether min < max.
	 * 
	 * @param min
	 *            - Value of minimum.
	 * @param max
	 *            - Values of maximum.
	 * 
	 * @return True if max > min
	 */
	private boolean checkMinMax(final int min, final int max)
	{
		// Equal values fail, so every range has at least two possible values.
		if (min < max)
			return true;
		else
			return false;
	}

	/**
	 * Sets the timeout for open URLConnection. The timeout must be in millisecond format.
	 * 
	 * @param timeOut
	 *            - Value in milisecondse for timeout for the URLConnection.
	 */
	public void setCurrentDefaultTimeout(final int timeOut)
	{
		// Takes effect on the next request; same units and rules as the constructor argument.
		this.currentDefaultTimeout = timeOut;
	}

	/**
	 * Returns the current timeout for open URLConnection.
	 * 
	 * @return value of milliseconds- current timeout for open URLConnection.
	 */
	public int getCurrentDefaultTimeout()
	{
		return this.currentDefaultTimeout;
	}

	/**
	 * Returns remaining quota n requests generating value.
	 * 
	 * @return Returns remaining quota n requests generating value.
	 * @throws IOException
	 *             Whenever RandomOrg throws an IOException.
	 */
	public int getLocalQuota() throws IOException
	{
		try
		{
			final URL url = new URL(RandomOrg.baseURL + "/quota/?format=plain");
			final URLConnection rndConnection = url.openConnection();
			// No timeout is set on this connection, so the URLConnection default applies.
			final Scanner scan = new Scanner(rndConnection.getInputStream());
			// An empty or non-numeric reply makes nextInt throw an unchecked exception, which the
			// catches below do not wrap.
			return scan.nextInt();
		} catch (final MalformedURLException e)
		{
			throw new IOException("No connection to Random.Org established, bad URL given.");
		} catch (final IOException e)
		{
			throw new IOException("Connection established, no response from Random.org");
		}
	}

	/**
	 * Returns the remaining quota of the given IP adress.
	 * 
	 * @param adress
	 *            - IPv4 adress of the obtained adress in format "xxx.xxx.xxx.xxx".
	 * 
	 * @return Returns remaining requests.
	 * @throws IOException
	 *             Whenever RandomOrg throws an IOException.
	 */
	public int getRemainingQuota(final String adress) throws IOException
	{
		try
		{
			// The address is URL-encoded before going into the query; String.valueOf turns a null
			// address into the text "null".
			final URL url = new URL(RandomOrg.baseURL + "/quota/?ip=" + URLEncoder.encode(String.valueOf(adress), "UTF-8")
					+ "&format=plain");
			final URLConnection rndConnection = url.openConnection();
			// No timeout is set on this connection either.
			final Scanner scan = new Scanner(rndConnection.getInputStream());
			// An empty or non-numeric reply makes nextInt throw an unchecked exception rather than
			// an IOException.
			return scan.nextInt();
		} catch (final MalformedURLException e)
		{
			throw new IOException("No connection to Random.Org established, bad URL given.");
		} catch (final IOException e)
		{
			throw new IOException("Connection established, no response from Random.org");
		}
	}

	/**
	 * Returns information whether quota is remaining.
	 * 
	 * @return True if quota is remaining.
	 * @throws IOException
	 *             Whenever RandomOrg throws an IOException.
	 */
	public boolean isLocalQuotaRemaining() throws IOException
	{
		// A quota of zero or below counts as none remaining.
		if (this.getLocalQuota() > 0)
			return true;

		else
			return false;
	}

}
