/*
 * Runs ConvertDB's main on a separate thread and answers each of its dialogs with option 0. It
 * checks that word#meaning lines from PlainDict.txt and medical.txt fill dict and medical with a
 * null foreign column, and that personal is created empty. When PlainDict.txt is absent, the first
 * dialog must report a reading error.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConvertDBTest extends Screens
{
	static Thread start()
	{
		Thread t=new Thread(() -> ConvertDB.main(null));
		t.start();
		return t;
	}
	@Test
	void createsTheTablesAndLoadsBothFiles() throws Exception
	{
		db();
		// The comma in "pages, bound" must stay part of the meaning, since only # splits a line.
		Files.writeString(Path.of("PlainDict.txt"),"apple#a fruit\r\nbook#pages, bound\r\n");
		Files.writeString(Path.of("medical.txt"),"aorta#main artery\r\n");
		Thread t=start();
		assertTrue(answer(0).startsWith("Please wait while loading the database"));
		assertTrue(answer(0).contains("Standard dictionary successfully"));
		// The third dialog comes between the two load reports and its message is not checked.
		answer(0);
		assertTrue(answer(0).contains("medical dictionary successfully loaded"));
		t.join(10000);
		assertEquals("apple|a fruit|null;book|pages, bound|null",sql("SELECT * FROM dict ORDER BY word"));
		assertEquals("aorta|main artery|null",sql("SELECT * FROM medical"));
		assertEquals("0",sql("SELECT COUNT(*) FROM personal"));
	}
	@Test
	void reportsAMissingFile() throws Exception
	{
		db();
		Files.deleteIfExists(Path.of("PlainDict.txt"));
		Thread t=start();
		assertTrue(answer(0).startsWith("some error reading text file"));
		t.join(10000);
	}
}
