import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;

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
		d=new dict();
	}
	@Test
	void showsTheTableSortedByWordAndRefreshes() throws Exception
	{
		assertEquals("Standard Dictionary Loaded",d.northLabel.getText());
		assertEquals("apple|a red fruit|null;pear|a fruit|poire",rows(d.table));
		put("dict","fig#a soft fruit");
		click(d.Refresh);
		assertEquals(3,d.table.getRowCount());
		put("dict","date#a sweet fruit");
		click(d.pRefresh);
		assertEquals("apple|a red fruit|null;date|a sweet fruit|null;fig|a soft fruit|null;pear|a fruit|poire",rows(d.table));
	}
	@Test
	void hallOfFameShowsTheScoresAndClosesBackToTheDictionary() throws Exception
	{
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
		Files.createDirectories(Path.of("documentation"));
		Files.writeString(Path.of("documentation/help.txt"),"Press F1 for About.\n");
		click(d.Misc);
		assertEquals("Press F1 for About.\n",all(window(Help.class),JTextArea.class).get(0).getText());
	}
}
