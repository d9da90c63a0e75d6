/*
 * A Swing window for editing one dictionary entry, picked from an editable combo box that suggests
 * words by prefix. Enter in the combo box runs refreshView, which refills the list with the words
 * in the table named by dict.currentTable that start with the typed text. Find then loads that
 * word's meaning and foreign columns into the two text fields and locks the combo box. Update
 * writes the fields back to the same word and resets the form. The Statement passed in is used
 * only to reach its Connection, and each query replaces rs.
 */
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class IntelligentUpdate extends JFrame
{
	/**
	 * Kept in a field so refreshView can detach and re-attach this exact instance; removing a
	 * freshly created listener would leave the registered one in place.
	 */
	private ActionListener refreshListener;
	private JButton         findButton;
	private JButton         updateButton;
	private JButton         clearButton;
	private JButton         exitButton;
	private JComboBox       wordComboBox;
	private JLabel          northLabel;
	private JLabel          wordLabel;
	private JLabel          meaningLabel;
	private JPanel          contentPane;
	/**
	 * Starts as the ResultSet passed to the constructor, but each query here overwrites it and
	 * nothing reads the original value.
	 */
	ResultSet rs;
	Statement stmt;
	private JTextField meaningTextField;
	private JTextField foreignTextField;
	private JLabel foreignLabel;
	
	/**
	 * The listeners built in initializeComponent reach the database through stmt, so it is stored
	 * first; the frame is then shown at once.
	 */
	public IntelligentUpdate(Statement s,ResultSet r)
	{
		stmt=s;
		rs=r;
		initializeComponent();
		setVisible(true);
		
	} 
	private void initializeComponent()
	{
		// Created before the combo box so the same instance can be registered on it below and
		// later removed by refreshView.
		refreshListener=new MyActionListener();
		clearButton = new JButton();
		clearButton.setBackground(new Color(193, 231, 245));
		clearButton.setText("Clear");
		clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				clearButton_actionPerformed(e);
			}
					
		});
		exitButton = new JButton();
		exitButton.setBackground(new Color(217, 252, 193));
		exitButton.setText("Exit");
		exitButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				exitButton_actionPerformed(e);
			}
					
		});
		findButton = new JButton();
		findButton.setText("Find");
		findButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findButton_actionPerformed(e);
			}
					
		});
		updateButton = new JButton();
		updateButton.setBackground(new Color(217, 252, 193));
		updateButton.setText("Update");
		updateButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				updateButton_actionPerformed(e);
			}
					
		});
		wordComboBox = new JComboBox();
		// An editable JComboBox fires an action event when Enter is pressed in its editor and also
		// when an item is chosen from the list. Both start refreshView, so choosing a suggested
		// word such as "apple" refreshes the list with "apple" as the prefix.
		wordComboBox.setEditable(true);
		wordComboBox.setToolTipText("Enter few letter(s) here and press enter,now look into drop down list.Note : pressing enter is mandatory");
		wordComboBox.requestFocus();
		wordComboBox.addActionListener(refreshListener);
		
		meaningLabel = new JLabel("Meaning");
		meaningLabel.setHorizontalAlignment(SwingConstants.CENTER);
		meaningLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		northLabel = new JLabel();
		northLabel.setHorizontalAlignment(SwingConstants.LEFT);
		northLabel.setText("        Please enter word to be updated :");
		wordLabel = new JLabel("Word");
		wordLabel.setHorizontalAlignment(SwingConstants.CENTER);
		meaningTextField = new JTextField();
		meaningTextField.setFont(new Font("Times", Font.PLAIN, 14));
		// Both text fields start read-only and become editable only after Find loads a row, which
		// is the state the Update handler checks.
		meaningTextField.setEditable(false);
		// Enter moves focus from the meaning field to the foreign field, and from there to the
		// Update button, so both fields can be filled from the keyboard.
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
		foreignTextField.setEditable(false);
		foreignTextField.addKeyListener(new KeyAdapter()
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
		contentPane = (JPanel)this.getContentPane();
		// With a null layout every component is placed by the absolute bounds given to
		// addComponent, and the frame is fixed at 500 by 424 and not resizable to match.
		contentPane.setLayout(null);
		contentPane.setBackground(new Color(255, 233, 214));
		addComponent(contentPane, northLabel, 0,12,389,37);
		addComponent(contentPane, wordLabel, 15,70,94,18);
		addComponent(contentPane, meaningLabel, 30,112,60,18);
		addComponent(contentPane, wordComboBox,104,70,265,22);
		addComponent(contentPane, meaningTextField, 104,111,265,22);
		addComponent(contentPane, updateButton, 81,240,83,28);
		addComponent(contentPane, clearButton, 200,240,83,28);
		addComponent(contentPane, exitButton,  317,240,83,28);
		addComponent(contentPane, findButton, 390,70,83,28);
		addComponent(contentPane, foreignTextField, 104, 150,265,22);
		addComponent(contentPane, foreignLabel, 45,150,60,18);
		this.setTitle("Intelligent Search");
		this.setLocation(new Point(100,50));
		this.setSize(new Dimension(500,424));
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		addWindowListener(new WindowAdapter()
                {
                        public void windowClosing(WindowEvent event)
                        {

                                try
                                {
                                        // Clearing dict.IupdateOpen here and in the Exit handler
                                        // keeps the flag in step whichever way the window is
                                        // closed.
                                        dict.IupdateOpen = false;
                                        dispose();
                                }
                                catch(Exception e)
                                {
                                        System.out.println("window closing exception");
                                        // A failure while closing ends the whole JVM with status
                                        // 21, not just this window.
                                        System.exit(21);
                                }
                        }
                });

	}
	/**
	 * Under a null layout a component is only visible once it has bounds, so setBounds must come
	 * before the component is shown.
	 */
	private void addComponent(Container container, Component component, int x, int y, int width, int height)
	{
		component.setBounds(x,y,width,height);
		container.add(component);
	}
	/**
	 * Returns the form to its starting state: the combo box is usable again, and both text fields
	 * are emptied, disabled and read-only. The combo box's list and current text are left as they
	 * are.
	 */
	private void clearButton_actionPerformed(ActionEvent event)
	{
		meaningTextField.setText("");
		wordComboBox.setEnabled(true);
		wordComboBox.setEditable(true);
		wordComboBox.requestFocus();
		meaningTextField.setEnabled(false);
		meaningTextField.setEditable(false);
		foreignTextField.setEnabled(false);
		foreignTextField.setEditable(false);
		foreignTextField.setText("");
	}	
	private void exitButton_actionPerformed(ActionEvent event)
	{
		try{
			dict.IupdateOpen=false;
			this.dispose();
		}
		catch(Exception e)
		{
			System.out.println("Error in closing the database from IntelligentUpdate.java: "+e);
		}
	}
	/**
	 * String.valueOf turns a null selection into the text "null", which is then looked up like any
	 * other word. The column name foreign is quoted because FOREIGN is an SQL reserved word.
	 */
	private void findButton_actionPerformed(ActionEvent event)
	{
		try
		{
			String word = String.valueOf(wordComboBox.getSelectedItem());
			// The fields are unlocked before the query runs. If the query throws, the catch leaves
			// the combo box disabled and the fields editable until Clear is pressed.
			wordComboBox.setEnabled(false);
			meaningTextField.setEnabled(true);
			meaningTextField.setEditable(true);
			foreignTextField.setEnabled(true);
			foreignTextField.setEditable(true);
			PreparedStatement ps = stmt.getConnection().prepareStatement("Select meaning,\"foreign\" FROM "+ dict.currentTable+ " where word = ?");
			ps.setString(1, word);
			rs = ps.executeQuery();
			// On no match, the enabling done above is undone so the Update check refuses, and the
			// statement is closed before the early return.
			if(!rs.next())
			{
				JOptionPane.showMessageDialog(this,word+" not found in dictionary");
				wordComboBox.setEnabled(true);
				meaningTextField.setEnabled(false);
				foreignTextField.setEnabled(false);
				foreignTextField.setEditable(false);
				meaningTextField.setEditable(false);
				ps.close();
				return ;
			}
			meaningTextField.setEnabled(true);
			// Only the first matching row is shown. If several rows share the word, Update later
			// writes to all of them.
			meaningTextField.setText(rs.getString(1));
			foreignTextField.setEnabled(true);
			foreignTextField.setText(rs.getString(2));
			ps.close();
			meaningTextField.requestFocus();
			
		}
		catch(Exception e)
		{
			System.out.println(e);
			JOptionPane.showMessageDialog(this,"Some error occured writing to database\nprobably the word doesn't exists or invalid entry is made\nRetry !!");
		}
	}
	
	
	/**
	 * Registered only on the combo box; it forwards every action event from it to refreshView.
	 */
	class MyActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			refreshView();
		}
	}
	
	/**
	 * Example: typing "ab" and pressing Enter runs the LIKE query with "ab%". The list then holds
	 * "ab" followed by every word starting with "ab", in ascending order.
	 */
	private void refreshView(){
		try{	
			String prefix = String.valueOf(wordComboBox.getSelectedItem());
			String query = "Select word from "+ dict.currentTable+ " where word like ?";
			String orderQuery=query+" ORDER BY word ";
			// detach the listener so refilling the list does not trigger another refresh
			wordComboBox.removeActionListener(refreshListener);
			// On the first refresh the list is empty, so only the matches are added. Later
			// refreshes clear it and put the typed prefix back as the first entry, ahead of the
			// matches.
			if(wordComboBox.getItemCount()!=0)
			{
				wordComboBox.removeAllItems();
				wordComboBox.addItem(prefix);
			}
			PreparedStatement ps = stmt.getConnection().prepareStatement(orderQuery);
			// Only % is appended, so any % or _ the user types also acts as a LIKE wildcard.
			ps.setString(1, prefix+"%");
			rs = ps.executeQuery();
			while(rs.next())
			{	
				wordComboBox.addItem(rs.getString(1));	
			}
			ps.close();
			wordComboBox.repaint();
			wordComboBox.addActionListener(refreshListener);
			wordComboBox.requestFocus();
	
		}
		catch(Exception e)
		{
			System.out.println(e);
		JOptionPane.showMessageDialog(this,"Some error occured quering to database!!");
		}
	}
	private void updateButton_actionPerformed(ActionEvent event)
	{
		try
		{
			// The word comes from the combo box, which stays disabled after Find, so the row
			// updated is the one that was looked up. The fields are editable only once Find has
			// loaded a row, so Update refuses before that, and when no row matches.
			if(!meaningTextField.isEditable()) throw new Exception("press Find first");
			// Read untrimmed, exactly as Find read it, so the WHERE clause matches the rows Find
			// looked up.
			String word = String.valueOf(wordComboBox.getSelectedItem());
			String meaning = meaningTextField.getText().trim();
			String query = "UPDATE "+dict.currentTable+" SET meaning = ?,\"foreign\" = ? WHERE word = ?";
			PreparedStatement ps = stmt.getConnection().prepareStatement(query);
			ps.setString(1, meaning);
			// An empty foreign field, or one holding only spaces, is stored as SQL NULL rather than
			// an empty string.
			if(!foreignTextField.getText().trim().equals(""))
			{
				ps.setString(2, foreignTextField.getText().trim());
			}
			else ps.setNull(2, Types.VARCHAR);
			ps.setString(3, word);
			int n = ps.executeUpdate();
			ps.close();
			// A zero row count becomes an exception, so the catch below shows the generic error
			// dialog instead of the success message.
			if(n==0) throw new Exception(word+" not found");
			JOptionPane.showMessageDialog(this,"Update Successful");
			wordComboBox.setEnabled(true);
			wordComboBox.setEditable(true);
			wordComboBox.requestFocus();
			meaningTextField.setEnabled(false);
			foreignTextField.setEnabled(false);
			meaningTextField.setEditable(false);
			foreignTextField.setEditable(false);
			foreignTextField.setText("");
			meaningTextField.setText("");
		}
		catch(Exception e)
		{
			System.out.println(e);
			JOptionPane.showMessageDialog(this,"Some error occured writing to database\nprobably the word doesn't exists or invalid entry is made\nRetry !!");
		}
	}
		
}
