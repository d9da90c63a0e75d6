/*
 * Provides a form for adding one entry at a time to the table named in dict.currentTable. Pressing
 * Enter moves focus from word to meaning to foreign to the Ok button. Ok binds the trimmed fields
 * to a prepared INSERT made from the connection behind the Statement passed in. It clears the form
 * on success, and on failure plays an error sound and keeps the input for retry. Exit and window
 * closing both clear dict.insertOpen before disposing.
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
import java.sql.Statement;
import java.sql.Types;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Insert extends JFrame{
  /**
   * Stays null if the sound file cannot be loaded, which the failure path checks before playing.
   */
  private AudioClip error;
  private JButton okButton;
  private JButton clearButton;
  private JButton exitButton;
  private JLabel northLabel;
  private JLabel wordLabel;
  private JLabel meaningLabel;
  private JPanel contentPane;
  /**
   * Used only to reach its Connection, from which each insert gets its own PreparedStatement.
   */
  private Statement stmt;
  private JTextField wordTextField;
  private JTextField meaningTextField;
  private JTextField foreignTextField;
  private JLabel foreignLabel;

  public Insert(Statement stmt)
  {
    this.stmt = stmt;
    initializeComponent();
    setVisible(true);
    try{
      // Loaded after the frame is shown; the path is relative to the working directory, and a
      // failure is only printed.
      error = Applet.newAudioClip(new URL("file:./sounds/error.wav"));
    }catch(Exception Ex){System.out.println("sound error :"+Ex);}
  }
  private void initializeComponent(){
    clearButton = new JButton();
    clearButton.setBackground(new Color(193,231,245));
    clearButton.setText("Clear");
    clearButton.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            clearButton_actionPerformed(e);
          }
        });
    exitButton = new JButton();
    exitButton.setBackground(new Color(217,252,193));
    exitButton.setText("Exit");
    exitButton.addActionListener(
       new ActionListener(){
        public void actionPerformed(ActionEvent e){
          exitButton_actionPerformed(e);
        }
    });
    okButton = new JButton();
    okButton.setBackground(new Color(217,252,193));
    okButton.setText("Ok");
    okButton.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e){
          okButton_actionPerformed(e);
        }
      });
    meaningLabel = new JLabel("Meaning");
    meaningLabel.setHorizontalAlignment(SwingConstants.CENTER);
    meaningLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    meaningLabel.setText("Meaning");
    northLabel = new JLabel();
    northLabel.setHorizontalAlignment(SwingConstants.LEFT);
    // This label also reports the result of each insert, replaced in okButton_actionPerformed.
    northLabel.setText("        Please enter new words here :");
    wordLabel = new JLabel("Word");
    wordLabel.setHorizontalAlignment(SwingConstants.CENTER);
    wordLabel.setText("Word");
    wordTextField = new JTextField();
    wordTextField.setFont(new Font("Times", Font.PLAIN, 14));
    wordTextField.addKeyListener(
      new KeyAdapter(){
        public void keyPressed(KeyEvent e){
          if(e.getKeyCode()==KeyEvent.VK_ENTER)
            meaningTextField.requestFocus();
        }
      });
    meaningTextField = new JTextField();
    meaningTextField.setFont(new Font("Times", Font.PLAIN, 14));
    meaningTextField.addKeyListener(
      new KeyAdapter(){
        public void keyPressed(KeyEvent e){
          if(e.getKeyCode()==KeyEvent.VK_ENTER)
            foreignTextField.requestFocus();
        }
    });
    foreignTextField = new JTextField();
    foreignTextField.setFont(new Font("Times",Font.PLAIN,14));
    // Enter here moves focus to Ok rather than submitting, so the user still activates Ok to
    // insert.
    foreignTextField.addKeyListener(new KeyAdapter(){
      public void keyPressed(KeyEvent e){
        if (e.getKeyCode()==KeyEvent.VK_ENTER)
          okButton.requestFocus();
      }
    });
    foreignLabel=new JLabel("Foreign");
    foreignLabel.setHorizontalAlignment(SwingConstants.LEFT);
    foreignLabel.setHorizontalTextPosition(SwingConstants.LEFT);

    contentPane = (JPanel)getContentPane();
    // With a null layout, every component is placed by the absolute bounds given through
    // addComponent.
    contentPane.setLayout(null);
    contentPane.setBackground(new Color(255,233,214));
    addComponent(contentPane,northLabel,0,12,389,37);
    addComponent(contentPane,wordLabel,15,70,94,18);
    addComponent(contentPane,meaningLabel,30,110,60,18);
    addComponent(contentPane,foreignLabel,45,150,60,18);
    addComponent(contentPane,wordTextField,104,70,265,22);
    addComponent(contentPane,meaningTextField,104,110,265,22);
    addComponent(contentPane,foreignTextField,104,150,265,22);
    addComponent(contentPane,okButton,41,207,83,28);
    addComponent(contentPane,clearButton,160,208,83,28);
    addComponent(contentPane,exitButton,277,208,83,28);
    setTitle("Insert New Words");
    setLocation(new Point(200,50));
    setSize(new Dimension(399,424));
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setResizable( false );
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        try{
          // Clears the shared dict.insertOpen flag before disposing; any exception exits the whole
          // program with status 21.
          dict.insertOpen=false;
          dispose();
        }catch(Exception Ex){
          System.out.println("window closing exception");
          System.exit(21);
        } //catch
      } //windowClosing
    });  //window adapter

  } //method
  private void addComponent(Container container,
    Component component,int x,int y,int width,int height)
  {
    component.setBounds(x,y,width,height);
    container.add(component);
  }
  private void clearButton_actionPerformed(ActionEvent e)
  {
    wordTextField.setText("");
    meaningTextField.setText("");
    foreignTextField.setText("");
    wordTextField.requestFocus();
  }
  private void exitButton_actionPerformed(ActionEvent e)
  {
    try{
        // Same teardown as window closing, but an exception exits with status 10.
        dict.insertOpen=false;
        dispose();
    }catch(Exception ex){
        System.out.println("Error in closing the database from Insert.java");
        System.exit(10);
    }
  } //exitButton
  private void okButton_actionPerformed(ActionEvent e)
  {
    try{
      String word = wordTextField.getText().trim();
      String meaning = meaningTextField.getText().trim();
      String foreign = "";
      // An empty field, or one of spaces alone, becomes null.
      if (foreignTextField.getText().trim().equals("")) foreign=null;
        else foreign = foreignTextField.getText().trim();
      // The table name is concatenated in while the values are bound as parameters; the three
      // positions must match the column order word, meaning, foreign, as created for personal.
      String statement = "INSERT INTO "+dict.currentTable+" VALUES (?, ?, ?)";
      PreparedStatement ps = stmt.getConnection().prepareStatement(statement);
      try{
        ps.setString(1, word);
        ps.setString(2, meaning);
        // an empty foreign entry is stored as NULL
        if (foreign == null) ps.setNull(3, Types.VARCHAR);
          else ps.setString(3, foreign);
        ps.executeUpdate();
      }finally{
        ps.close();
      }
      // Reached only when the insert succeeded; the form is cleared and focus returns to the word
      // field for the next entry.
      foreignTextField.setText("");
      wordTextField.setText(""); meaningTextField.setText("");
      wordTextField.requestFocus();
      northLabel.setText("        OK ! word added succesfully");
    }
    catch(Exception Ex){
      // Any exception lands here, including a duplicate word rejected by the primary key, so the
      // dialog names both possible causes; the fields are left as typed.
      if (error != null) error.play();
      northLabel.setText("        Insertion Unsuccessful !!!");
      System.out.println(Ex);
      JOptionPane.showMessageDialog(this,"Error !\nword exists or invalid entry \nRetry !!");
    }//catch
  }
}
