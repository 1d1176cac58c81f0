package Model;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Counts the lines of code in a file.
 */
public class LOCcounter {
	private boolean countComments = true;
	/**
	 * Default minimum of 4 non-space characters for a line to count.
	 */
	private int minLineSize = 4;

	/**
	 * Constructor for LOCcounter.
	 */
	public LOCcounter() {
		super();
	}

	/**
	 * Sets whether comment lines are counted.
	 * @param countComments true to count comment lines
	 */
	public void setCommentState(boolean countComments) {
		this.countComments = countComments;
	}
	
	public void setMinLineSize(int minSize){
		// Zero or negative sizes are ignored and the previous minimum stays.
		if(minSize > 0){
			minLineSize = minSize;
		}
	}

	public int getLinesInFile(String fn) { 
        int numberLines = 0;
        try (BufferedReader in = new BufferedReader(new FileReader(fn))) {
	    	numberLines = getLinesInFile(in);
        } catch (IOException e) {
	    	// On a read error the error is printed and 0 is returned.
	    	System.out.println (e); 
        }
        return numberLines; 
    }
    /**
	 * Counts the lines that have at least minLineSize non-space characters,
	 * optionally skipping comment lines.
	 * @param in the reader to count lines from
	 * @return the number of counted lines
	 * @throws IOException
	 */
	public int getLinesInFile(BufferedReader in) throws IOException{
		boolean multiText = false;
		int lineCount = 0, lettersOnLine;

		String line = in.readLine();

	    while (line != null) {
    		lettersOnLine = 0;
    		line = line.trim();

    		if(line.startsWith("/*") && (!countComments)) //skip all multiline comments
    			multiText = true;
    		if (multiText) {
    			if(line.indexOf("*/") != -1)
    				multiText = false;
    		} else {
	    		for(int i = 0; i < line.length(); i++) {
		    		// Counting stops at minLineSize, so lettersOnLine never exceeds it and the
		    		// test below can use equality. Only spaces are excluded. With 4, "x = 1;"
		    		// counts and "};" does not.
		    		if (lettersOnLine < minLineSize){
						if (line.charAt(i) != ' ') lettersOnLine++;
				 	} 
	    		}
	    		if (lettersOnLine == minLineSize) {
	    			if (!countComments){
	    				// Lines starting with "//" or "--" are dropped only when comments are not
	    				// counted.
	    				if(!line.startsWith("//") && !(line.startsWith("--"))){
			    			lineCount++;
			    		}
			    	}else{
			    		lineCount++;
	    			}
	    		}
    		}
    		line = in.readLine();
    	}
    	return lineCount;
    }	
}
