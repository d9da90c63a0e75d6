/*
 * Drives the main dictionary window the way a user would. Each test starts on fresh tables and
 * opens a new dict frame. Menu items are fired, dialogs are answered through Screens, and the
 * results are read from the shown table, the labels, the child windows or the data source. The
 * tests cover loading and switching tables, queries by word and by meaning, insert, delete and
 * update, the exit guard, the score and help windows, and the music menu.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DictTest extends Screens
{
	dict d;

	@BeforeEach
	void start() throws Exception
	{
		db("dict","personal","medical");
		put("dict","pear#a fruit#poire","apple#a red fruit");
		// The frame reads dict while it is being built, so both rows are already in the table when
		// the tests start.
		d=new dict();
	}
	@Test
	void showsTheTableSortedByWordAndRefreshes() throws Exception
	{
		// Rows are shown sorted by word even though pear was inserted first.
		assertEquals("Standard Dictionary Loaded",d.northLabel.getText());
		assertEquals("apple|a red fruit|null;pear|a fruit|poire",rows(d.table));
		put("dict","fig#a soft fruit");
		click(d.Refresh);
		assertEquals(3,d.table.getRowCount());
		put("dict","date#a sweet fruit");
		// Each of the two refresh items must reread the table, so rows added after an earlier
		// refresh appear.
		click(d.pRefresh);
		assertEquals("apple|a red fruit|null;date|a sweet fruit|null;fig|a soft fruit|null;pear|a fruit|poire",rows(d.table));
	}
	@Test
	void changeDictionaryLoadsThePickedOneOrTheStandard() throws Exception
	{
		put("personal","zebra#a striped horse");
		click(d.ChangeDict);
		answer("p");
		assertEquals("Personal Dictionary Loaded",d.northLabel.getText());
		assertEquals("zebra|a striped horse|null",rows(d.table));
		click(d.ChangeDict);
		// Any answer other than p, here x, falls back to the standard table.
		answer("x");
		assertEquals("Standard Dictionary Loaded",d.northLabel.getText());
		assertEquals(2,d.table.getRowCount());
	}
	@Test
	void queryGivesTheMeaningOrSaysNotFound() throws Exception
	{
		click(d.Query);
		answer("pear");
		// Once the word is entered, the result dialog's message is "word : meaning".
		assertEquals("pear : a fruit",answer(0));
		click(d.Query);
		answer("plum");
		assertEquals("Sorry ! word not found",answer(0));
	}
	@Test
	void queryByMeaningFindsItBetweenCommasOrSpaces() throws Exception
	{
		// Lime and kiwi must be listed and olive must not, so "greenish" does not count as a match
		// for "green".
		put("dict","lime#sour, green; citrus","kiwi#a green fruit","olive#greenish");
		click(d.QueryM);
		answer("green");
		String found=answer(0);
		assertTrue(found.contains("lime: sour, green; citrus\n") && found.contains("kiwi: a green fruit\n"));
		assertFalse(found.contains("olive"));
		click(d.QueryM);
		answer("blue");
		assertEquals("Sorry ! meaning not found",answer(0));
	}
	@Test
	void insertAddsToTheCurrentTableAndKeepsARefusedEntry() throws Exception
	{
		click(d.Insert);
		Insert w=window(Insert.class);
		List<JTextField> f=all(w,JTextField.class);
		edt(() -> {
			f.get(0).setText("plum");
			f.get(1).setText("a stone fruit");
		});
		click(button(w,"Ok"));
		assertEquals("plum|a stone fruit|null",sql("SELECT * FROM dict WHERE word=?","plum"));
		// Both fields are emptied after a successful insert, so their joined text is empty.
		assertEquals("",f.get(0).getText()+f.get(1).getText());
		edt(() -> {
			f.get(0).setText("pear");
			f.get(1).setText("another fruit");
		});
		click(button(w,"Ok"));
		assertTrue(answer(0).startsWith("Error !\nword exists"));
		// A refused insert keeps the typed text, and the stored meaning of pear is unchanged.
		assertEquals("pear another fruit",f.get(0).getText()+" "+f.get(1).getText());
		assertEquals("a fruit",sql("SELECT meaning FROM dict WHERE word=?","pear"));
		click(d.Insert);
		// A second Insert click is refused while the first insert window is still open.
		assertTrue(answer(0).startsWith("An Insert Window is already open"));
	}
	@Test
	void deleteRemovesTheWordAfterYes() throws Exception
	{
		click(d.Delete);
		answer("pear");
		assertEquals("pear : a fruit",answer(0));
		// The confirmation dialog shows the found entry, and YES_OPTION carries out the delete.
		answer(JOptionPane.YES_OPTION);
		assertEquals("Record successfully Deleted",answer(0));
		assertEquals(null,sql("SELECT * FROM dict WHERE word=?","pear"));
		click(d.Delete);
		answer("plum");
		assertEquals("Sorry !!\nWord not found",answer(0));
	}
	@Test
	void updateLoadsTheWordOnEnterAndWritesIt() throws Exception
	{
		click(d.Update);
		Update w=window(Update.class);
		List<JTextField> f=all(w,JTextField.class);
		edt(() -> f.get(0).setText("pear"));
		// Enter on the word field loads its meaning and foreign text into the other two fields.
		enter(f.get(0));
		assertEquals("a fruit poire",f.get(1).getText()+" "+f.get(2).getText());
		edt(() -> {
			f.get(1).setText("a green fruit");
			// An emptied foreign field is stored as null, as the query below expects.
			f.get(2).setText("");
		});
		click(button(w,"Update"));
		assertEquals("a green fruit|null",sql("SELECT meaning,foreign FROM dict WHERE word=?","pear"));
		edt(() -> f.get(0).setText("plum"));
		enter(f.get(0));
		assertEquals("plum not found !!",all(w,JLabel.class).get(0).getText());
		edt(() -> {
			f.get(0).setText("plum");
			f.get(1).setText("a stone fruit");
		});
		click(button(w,"Update"));
		// Updating a word that is absent reports the failure in the window's first label, not in a
		// dialog.
		assertEquals(" X Update UnSuccessful X !!!!",all(w,JLabel.class).get(0).getText());
	}
	@Test
	void exitIsRefusedWhileAnInsertWindowIsOpen() throws Exception
	{
		click(d.Insert);
		click(d.Exit);
		// After the exit is confirmed, the open insert window blocks it, so the frame stays
		// displayable and the shared statement stays open.
		assertEquals("Do you really want to exit",answer(JOptionPane.YES_OPTION));
		assertTrue(answer(0).startsWith("An insert Window is open"));
		assertTrue(d.isDisplayable() && !dict.stmt.isClosed());
	}
	@Test
	void aboutNamesTheProgram() throws Exception
	{
		click(d.About);
		assertTrue(answer(0).contains("Homemade Dictionary"));
	}
	@Test
	void hallOfFameShowsTheScoresAndClosesBackToTheDictionary() throws Exception
	{
		// The hiscore file in the working directory is shown verbatim, and the dictionary is
		// hidden until CLOSE is pressed.
		Files.writeString(Path.of("hiscore"),"Ann\t120\n");
		click(d.HighScore);
		HiScore h=window(HiScore.class);
		assertEquals("Ann\t120\n",all(h,JTextArea.class).get(0).getText());
		assertFalse(d.isVisible());
		click(button(h,"CLOSE"));
		assertTrue(d.isVisible());
		assertFalse(h.isDisplayable());
	}
	@Test
	void musicOffGreysOutTheTypes() throws Exception
	{
		CheckboxMenuItem[] types={d.Music1,d.Music2,d.Music3,d.Music4,d.Music5};
		for(boolean on:new boolean[]{false,true})
		{
			// setState fires no ItemEvent, so each listener is called by hand with the matching
			// SELECTED or DESELECTED event.
			edt(() -> {
				d.On.setState(on);
				for(ItemListener l:d.On.getItemListeners())
					l.itemStateChanged(new ItemEvent(d.On,ItemEvent.ITEM_STATE_CHANGED,d.On,on?ItemEvent.SELECTED:ItemEvent.DESELECTED));
			});
			for(CheckboxMenuItem t:types)
				assertEquals(on,t.isEnabled());
		}
	}
	@Test
	void miscHelpShowsTheHelpFile() throws Exception
	{
		// The help text is read from documentation/help.txt under the working directory.
		Files.createDirectories(Path.of("documentation"));
		Files.writeString(Path.of("documentation/help.txt"),"Press F1 for About.\n");
		click(d.Misc);
		assertEquals("Press F1 for About.\n",all(window(Help.class),JTextArea.class).get(0).getText());
	}
}
