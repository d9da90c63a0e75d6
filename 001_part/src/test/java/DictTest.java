import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DictTest extends Screens
{
	@Test
	void showsTheTableSortedByWordAndRefreshes() throws Exception
	{
		db("dict","personal","medical");
		put("dict","pear#a fruit#poire","apple#a red fruit");
		dict d=new dict();
		assertEquals("Standard Dictionary Loaded",d.northLabel.getText());
		assertEquals("apple|a red fruit|null;pear|a fruit|poire",rows(d.table));
		put("dict","fig#a soft fruit");
		click(d.Refresh);
		assertEquals(3,d.table.getRowCount());
		put("dict","date#a sweet fruit");
		click(d.pRefresh);
		assertEquals("apple|a red fruit|null;date|a sweet fruit|null;fig|a soft fruit|null;pear|a fruit|poire",rows(d.table));
	}
}
