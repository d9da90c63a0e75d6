/*
 * A Swing window for editing one dictionary entry by typing its exact word. Enter in the word
 * field runs findIt, which loads that word's meaning and foreign columns from the table named by
 * dict.currentTable and locks the word field. Update writes the two fields back with a prepared
 * UPDATE and reports the result in the heading label, playing an error sound on failure. The
 * Statement passed in is used only to reach its Connection, and each lookup replaces rs. Exit and
 * the title-bar close both set dict.updateOpen to false before disposing.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class Update extends JFrame
{
	/**
	 * Loaded once in the constructor and played by both findIt and the Update handler when they
	 * fail.
	 */
	private AudioClip       error;
	private JButton         updateButton;
	private JButton         clearButton;
	private JButton         exitButton;
	private JLabel          northLabel;
	private JLabel          wordLabel;
	private JLabel          meaningLabel;
	private JPanel          contentPane;
	private JTextField      wordTextField;
	private JTextField      meaningTextField;
	private JTextField foreignTextField;
	private JLabel foreignLabel;
	 ResultSet rs;
	 Statement stmt;
	/**
	 * The UI is built before the sound is loaded, so a failure loading it only prints a message
	 * and the window still appears.
	 */
	public Update(Statement s,ResultSet r)
	{
		stmt=s;
		rs=r;
		initializeComponent();
		try
		{
			// The relative file URL resolves against the process working directory, so the sound
			// is found only when the program runs from the folder holding sounds.
			error = Applet.newAudioClip(new URL("file:./sounds/error.wav"));
		}
		catch(Exception e)
		{
			System.out.println("sound error :21");
		}
		setVisible(true);
		
	}
	private void initializeComponent()
	{
		northLabel = new JLabel();
		northLabel.setHorizontalAlignment(SwingConstants.CENTER);
		northLabel.setText("Please enter word to be updated :");
		northLabel.setFont(new Font("Serif", Font.BOLD | Font.ITALIC, 14));

		wordLabel = new JLabel("Word");
		wordLabel.setHorizontalAlignment(SwingConstants.CENTER);

		meaningLabel = new JLabel("Meaning");
		meaningLabel.setHorizontalAlignment(SwingConstants.CENTER);
		meaningLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		clearButton = new JButton();
		clearButton.setBackground(new Color(193, 231, 245));
		clearButton.setText("Clear");
		clearButton.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				clearButton_actionPerformed(event);
			}
					
		});
		exitButton = new JButton();
		exitButton.setBackground(new Color(217, 252, 193));
		exitButton.setText("Exit");
		exitButton.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent event)
				{
					exitButton_actionPerformed(event);
				}
					
		});
		updateButton = new JButton();
		updateButton.setBackground(new Color(217, 252, 193));
		updateButton.setText("Update");
		updateButton.addActionListener(new ActionListener()
		{
				public void actionPerformed(ActionEvent event)
				{
					updateButton_actionPerformed(event);
				}
					
		});
		meaningTextField = new JTextField();
		// Enter chains focus from meaning to foreign to the Update button, as in the prefix-search
		// window.
		meaningTextField.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent event)
				{
					if(event.getKeyCode()==KeyEvent.VK_ENTER)
					{
						foreignTextField.requestFocus();
					}
				}
			});
		foreignTextField = new JTextField();
		foreignTextField.setFont(new Font("Times", Font.PLAIN, 14));
		foreignTextField.addKeyListener( new KeyAdapter()
			{
				public void keyPressed(KeyEvent event)
				{
					if(event.getKeyCode()==KeyEvent.VK_ENTER)
					{
					 updateButton.requestFocus();
					}
				}
			});
		foreignLabel = new JLabel("Foreign");
		foreignLabel.setHorizontalAlignment(SwingConstants.LEFT);
		foreignLabel.setHorizontalTextPosition(SwingConstants.LEFT);
		wordTextField = new JTextField();
		wordTextField.requestFocus();
		// This window has no Find button; Enter in the word field is the only way to start a
		// lookup.
		wordTextField.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent event)
				{
					if(event.getKeyCode()==KeyEvent.VK_ENTER)
					{
						northLabel.setText("");
						northLabel.repaint();
						findIt();
					}
				}
			});
		contentPane = (JPanel)this.getContentPane();
		// Null layout: positions come from the absolute bounds given to addComponent, and the
		// frame is fixed at 399 by 424.
		contentPane.setLayout(null);
		contentPane.setBackground(new Color(255, 233, 214));
		addComponent(contentPane, northLabel, 0,12,389,37);
		addComponent(contentPane, wordLabel, 15,70,94,18);
		addComponent(contentPane, meaningLabel, 30,112,60,18);
		addComponent(contentPane, wordTextField,104,70,265,22);
		addComponent(contentPane, meaningTextField, 104,111,265,22);
		addComponent(contentPane, updateButton, 41,207,83,28);
		addComponent(contentPane, clearButton, 160,208,83,28);
		addComponent(contentPane, exitButton, 277,208,83,28);
		addComponent(contentPane, foreignTextField, 104, 150,265,22);
		addComponent(contentPane, foreignLabel,45,150,60,18);
		this.setTitle("Updating the dictionary");
		this.setLocation(new Point(200,50));
		this.setSize(new Dimension(399,424));
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		addWindowListener(new WindowAdapter()
                {
                        public void windowClosing(WindowEvent event)
                        {

                                try
                                {
                                        // Clearing dict.updateOpen here and in the Exit handler
                                        // keeps the flag in step whichever way the window is
                                        // closed.
                                        dict.updateOpen = false;
                                        dispose();
                                }
                                catch(Exception e)
                                {
                                        System.out.println("window closing exception");
                                        System.exit(21);
                                }
                        }
                });

	}
	private void addComponent(Container container, Component component, int x, int y, int width, int height)
	{
		component.setBounds(x,y,width,height);
		container.add(component);
	}
	/**
	 * Unlocks and empties the word field and clears the heading and both text fields. The meaning
	 * and foreign fields are never made read-only in this class, so emptying them is enough.
	 */
	private void clearButton_actionPerformed(ActionEvent event)
	{
		northLabel.setText("");
		northLabel.repaint();
		wordTextField.setEditable(true);
		wordTextField.setText("");
		wordTextField.requestFocus();
		meaningTextField.setText("");
		foreignTextField.setText("");
	}	
	private void exitButton_actionPerformed(ActionEvent event)
	{
		dict.updateOpen = false;
		this.dispose();
	}
	/**
	 * The update does not depend on findIt having run. The row for the trimmed typed word is
	 * written with whatever the meaning and foreign fields currently hold.
	 */
	private void updateButton_actionPerformed(ActionEvent event)
	{
		try
		{
			String word = wordTextField.getText().trim();
			String meaning = meaningTextField.getText().trim();
			String query = "UPDATE "+dict.currentTable+" SET meaning = ?,\"foreign\" = ? WHERE word = ?";
			PreparedStatement ps = stmt.getConnection().prepareStatement(query);
			ps.setString(1, meaning);
			// Blank foreign text, or spaces alone, is written as SQL NULL so the column is cleared
			// rather than set to "".
			if(!foreignTextField.getText().trim().equals(""))
			{
				ps.setString(2, foreignTextField.getText().trim());
			}
			else ps.setNull(2, Types.VARCHAR);
			ps.setString(3, word);
			// Zero rows changed means the word is not in the table, which is reported as a failure.
			int n = ps.executeUpdate();
			ps.close();
			if(n==0) throw new Exception(word+" not found");
			northLabel.setText("Update Successful");
			northLabel.repaint();
			dict.updateOpen=false;
			wordTextField.setEditable(true);
			foreignTextField.setEditable(true);
			wordTextField.setText("");
			wordTextField.requestFocus();
			meaningTextField.setText("");
			foreignTextField.setText("");
		}
		catch(Exception e)
		{
			System.out.println(e);
			// Reached both on a database error and on the zero-row case above; the failure is
			// shown in the heading label rather than a dialog.
			error.play();
			northLabel.setText(" X Update UnSuccessful X !!!!");
			northLabel.repaint();
		}
	}
	// looks up the entered word and fills in its meaning and foreign text
	private void findIt()
	{
		try
		{
			PreparedStatement ps = stmt.getConnection().prepareStatement("Select meaning,\"foreign\" FROM "+dict.currentTable+" where word = ?");
			// The lookup trims the word, as the update does, so both find the same row.
			ps.setString(1, wordTextField.getText().trim());
			rs = ps.executeQuery();
			// On no match, the error sound plays and the heading shows the word as typed,
			// untrimmed. The word field is then emptied and stays editable for another try.
			if(!rs.next())
			{
				error.play();
				northLabel.setText(wordTextField.getText()+" not found !!");
				northLabel.repaint();
				wordTextField.setText("");
				wordTextField.requestFocus();
				ps.close();
				return ;
			}
			northLabel.setText("");
			northLabel.repaint();
			// Locks the word so the next Update writes to the row just loaded, until Clear or a
			// successful Update unlocks it.
			wordTextField.setEditable(false);
			meaningTextField.setText(rs.getString(1));
			foreignTextField.setText(rs.getString(2));
			ps.close();
			meaningTextField.requestFocus();	
		}
		catch(Exception e)
		{
			// Any SQL or other failure during the lookup ends up here, and the fields keep
			// whatever they held before.
			JOptionPane.showMessageDialog(this,"Some kind of invalid entry!\n Unsucessful Search");
			System.out.println(e);
		}
	}
		
}
