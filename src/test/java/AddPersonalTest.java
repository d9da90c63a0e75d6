/*
 * Checks that AddPersonal upgrades an old data source exactly once. It runs the program's main on
 * a thread of its own, answers its one dialog, and reads the exit status that a security manager
 * catches. The first run must add a null foreign column to dict's rows, create an empty personal
 * table and exit with 0. A second run must report an error and exit with 1.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.Permission;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AddPersonalTest extends Screens
{
	/**
	 * Status passed to the last System.exit; run resets it to -1 so that a run which never exits
	 * is told apart.
	 */
	static int status;

	/** System.exit ends only the thread that calls it, and its status is kept. */
	@BeforeAll
	static void keepExits()
	{
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission p) {}
			public void checkExit(int s)
			{
				status=s;
				throw new ThreadDeath();
			}
		});
	}
	@AfterAll
	static void restore()
	{	System.setSecurityManager(null);	}

	static String run() throws Exception
	{
		status=-1;
		Thread t=new Thread(() -> AddPersonal.main(null));
		t.start();
		String said=answer(0);
		// The join waits at most ten seconds, so a program that keeps running cannot stall the
		// test.
		t.join(10000);
		return said;
	}
	@Test
	void upgradesAnOldDataSourceOnce() throws Exception
	{
		db();
		sql("CREATE TABLE dict (\"word\" text PRIMARY KEY, \"meaning\" text)");
		sql("INSERT INTO dict VALUES (?,?)","apple","a fruit");
		assertEquals("Personal Dictionary Successfully added",run());
		assertEquals(0,status);
		assertEquals("apple|a fruit|null",sql("SELECT word,meaning,foreign FROM dict"));
		assertEquals("0",sql("SELECT COUNT(*) FROM personal"));
		assertTrue(run().startsWith("Some error occured"));
		assertEquals(1,status);
	}
}
