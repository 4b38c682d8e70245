/*
 * A stand-in for random.org, for running and testing the RandomOrg library here, where random.org can't be reached.
 * It serves only the parts of random.org's plain-text HTTP interface that RandomOrg calls (/integers/, /sequences/,
 * /strings/ and /quota/), draws every value from java.security.SecureRandom, and keeps a quota of random bits for
 * each caller's address. It is not random.org's code.
 *
 * Start: java stubs/RandomOrgStub.java PORT [STARTING_QUOTA]   (PORT 0 takes a free port; the first line printed names it)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RandomOrgStub
{
	private static final int LIMIT = 1000000000;

	private static final SecureRandom random = new SecureRandom();

	/** Bits left to each address; an address not yet seen has startingQuota. */
	private static final Map<String, Long> quota = new HashMap<String, Long>();

	private static long startingQuota = 1000000;

	public static void main(final String[] args) throws IOException
	{
		if (args.length > 1)
			RandomOrgStub.startingQuota = Long.parseLong(args[1]);

		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", RandomOrgStub::handle);
		server.start();
		System.out.println("random.org stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * Answers one request; the server's single thread calls it, so the quota needs no lock.
	 */
	private static void handle(final HttpExchange exchange) throws IOException
	{
		final String path = exchange.getRequestURI().getPath();
		final String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
		final Map<String, String> params = new HashMap<String, String>();
		// Parameters not read here, such as format and rnd, are ignored; random.org reads them,
		// but this stub always answers in plain text.
		final String query = exchange.getRequestURI().getRawQuery();

		if (query != null)
			for (final String pair : query.split("&"))
			{
				final int equals = pair.indexOf('=');
				if (equals > 0)
					params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}

		int status = 200;
		final StringBuilder body = new StringBuilder();

		try
		{
			if (path.equals("/quota/"))
				body.append(RandomOrgStub.quotaOf(params.containsKey("ip") ? params.get("ip") : caller)).append('\n');
			else if (RandomOrgStub.quotaOf(caller) < 0)
				throw new IllegalArgumentException("You have used your quota of random bits for today.");
			else if (path.equals("/integers/"))
				RandomOrgStub.integers(params, caller, body);
			else if (path.equals("/sequences/"))
				RandomOrgStub.sequence(params, caller, body);
			else if (path.equals("/strings/"))
				RandomOrgStub.strings(params, caller, body);
			else
			{
				status = 404;
				body.append("Error: No such page.\n");
			}
		} catch (final IllegalArgumentException e)
		{
			// NumberFormatException included: a parameter that does not parse
			status = 503;
			body.setLength(0);
			body.append("Error: ").append(e.getMessage()).append('\n');
		}

		final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);

		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static void integers(final Map<String, String> params, final String caller, final StringBuilder body)
	{
		final int num = RandomOrgStub.number(params, "num", 1, 10000);
		final int min = RandomOrgStub.number(params, "min", -RandomOrgStub.LIMIT, RandomOrgStub.LIMIT);
		final int max = RandomOrgStub.number(params, "max", -RandomOrgStub.LIMIT, RandomOrgStub.LIMIT);
		final int base = RandomOrgStub.number(params, "base", 2, 16);

		if (min > max)
			throw new IllegalArgumentException("The minimum value must be less than or equal to the maximum value.");

		if (base != 2 && base != 8 && base != 10 && base != 16)
			throw new IllegalArgumentException("The base must be 2, 8, 10 or 16.");

		for (int i = 0; i < num; i++)
			body.append(Long.toString(min + RandomOrgStub.draw(max - (long) min + 1, caller), base)).append('\n');
	}

	private static void sequence(final Map<String, String> params, final String caller, final StringBuilder body)
	{
		final int min = RandomOrgStub.number(params, "min", -RandomOrgStub.LIMIT, RandomOrgStub.LIMIT);
		final int max = RandomOrgStub.number(params, "max", -RandomOrgStub.LIMIT, RandomOrgStub.LIMIT);

		if (min > max)
			throw new IllegalArgumentException("The minimum value must be less than or equal to the maximum value.");

		if ((long) max - min + 1 > 10000)
			throw new IllegalArgumentException("The sequence must have no more than 10,000 values.");

		final List<Integer> values = new ArrayList<Integer>();

		for (int value = min; value <= max; value++)
			values.add(value);

		// each place in the sequence takes the bits of a choice among all its values
		RandomOrgStub.quota.put(caller, RandomOrgStub.quotaOf(caller) - values.size() * RandomOrgStub.bits(values.size()));
		Collections.shuffle(values, RandomOrgStub.random);

		for (final int value : values)
			body.append(value).append('\n');
	}

	private static void strings(final Map<String, String> params, final String caller, final StringBuilder body)
	{
		final int num = RandomOrgStub.number(params, "num", 1, 10000);
		final int len = RandomOrgStub.number(params, "len", 1, 20);
		final String characters = (RandomOrgStub.on(params, "digits") ? "0123456789" : "")
				+ (RandomOrgStub.on(params, "upperalpha") ? "ABCDEFGHIJKLMNOPQRSTUVWXYZ" : "")
				+ (RandomOrgStub.on(params, "loweralpha") ? "abcdefghijklmnopqrstuvwxyz" : "");
		final boolean unique = RandomOrgStub.on(params, "unique");

		if (characters.isEmpty())
			throw new IllegalArgumentException("At least one character set must be on.");

		if (unique && Math.pow(characters.length(), len) < num)
			throw new IllegalArgumentException("There are fewer possible strings than the unique strings asked for.");

		final Set<String> seen = new HashSet<String>();
		int served = 0;

		while (served < num)
		{
			final StringBuilder string = new StringBuilder();

			for (int i = 0; i < len; i++)
				string.append(characters.charAt((int) RandomOrgStub.draw(characters.length(), caller)));

			// a unique string already served is drawn again
			if (!unique || seen.add(string.toString()))
			{
				body.append(string).append('\n');
				served++;
			}
		}
	}

	/**
	 * Draws a number in [0, possibilities) and takes the bits of that choice from the caller's quota.
	 */
	private static long draw(final long possibilities, final String caller)
	{
		RandomOrgStub.quota.put(caller, RandomOrgStub.quotaOf(caller) - RandomOrgStub.bits(possibilities));
		return RandomOrgStub.random.nextLong(possibilities);
	}

	/**
	 * Bits a choice among the given number of possibilities needs: ceil(log2(possibilities)).
	 */
	private static long bits(final long possibilities)
	{
		return 64 - Long.numberOfLeadingZeros(possibilities - 1);
	}

	private static long quotaOf(final String address)
	{
		return RandomOrgStub.quota.getOrDefault(address, RandomOrgStub.startingQuota);
	}

	private static int number(final Map<String, String> params, final String name, final int lowest, final int highest)
	{
		final int value = Integer.parseInt(params.get(name));

		if (value < lowest || value > highest)
			throw new IllegalArgumentException("The parameter " + name + " must be between " + lowest + " and " + highest + ".");

		return value;
	}

	private static boolean on(final Map<String, String> params, final String name)
	{
		if (!"on".equals(params.get(name)) && !"off".equals(params.get(name)))
			throw new IllegalArgumentException("The parameter " + name + " must be on or off.");

		return "on".equals(params.get(name));
	}
}
