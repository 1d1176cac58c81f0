/*
 * Opens the AWT line-counter window when run with no arguments; any argument prints usage text
 * pointing to the text front end.
 */
package swingui;

public class LOC {

	public static void main(String[] args) {
        if (args.length != 0) {
			System.out.println("Usage: java -cp LOC.jar swingui.LOC ");
			System.out.println("       java -cp LOC.jar textui.LOC <filename>");
			System.out.println("       Multiple Files (Unix):");
			System.out.println("       ls -1  | java  -cp LOC.jar textui.LOC");
		}else{
			//off to Swing
			SwingLOC sLOC = new SwingLOC();        
	        sLOC.setTitle("Swing LOC counter");
	        sLOC.pack();
		}
	}
        
}
