package uk.seltedor.nsfc;

class SerialTable extends c_Serial_Container
{
	static SerialTable instPool;
	
	String filename = bb_empty.g_emptyString;
	String[] commentRows = bb_std_lang.emptyStringArray;
	int[] commentRowIndices = bb_std_lang.emptyIntArray;
	String[] columnNames = bb_std_lang.emptyStringArray;
	static String file;
	static int length;
	static int tokeend,tokebegin,at;
	/**
	 * Reuses an instance from the pool list when one is waiting, clearing its flags first;
	 * otherwise builds a new one.
	 */
	public static SerialTable allocate() { SerialTable tinst=SerialTable.instPool; if (tinst.p_Alone()) return (SerialTable)(tinst.p__Inst_Fact()); tinst.m_nxt.m__flags = 0; return (SerialTable)(tinst.m_nxt.p_Remove3()); }
	public static SerialTable createPool() { return new SerialTable().initSerialTable(); }
	final public SerialTable initSerialTable()
	{
		super.m_Serial_Container_new();
		return this;
	}
	/**
	 * Reads one cell from the shared cursor 'at', leaving it in file[tokebegin, tokeend). Result
	 * bits: 0 means a tab ended the cell, 1 means end of line, 2 means end of file (always
	 * returned as 3), 4 means "//" was found.
	 */
	public final int toke() 
	{
		//lwo counting for comments...
		int lwo=0;
		
		//remember start of toke
		tokebegin=at;
		// tokeend follows 'at' before each step, so it never includes the tab, newline or slash
		// that ends the cell.
		do
		{
			tokeend=at;
			//never run past length
			if (at>=length) return 3;
			
			int b = file.charAt(at);
			
			if (b=='/')
			{
				lwo++;
				// Only two slashes in a row count as a comment; any other character resets the
				// count, so "a/b" stays an ordinary cell.
				if (lwo==2)
				{
					//special case..
					at++;
					return 4;
				}
					
			}else{
				lwo=0;
			}
			
			if (b=='\t'){
				at++;
				return 0;
			}
			
			// The newline is not consumed here; nextLine skips it.
			if (b=='\r' || b=='\n'){
				return nextLine();
			}
			at++;
		}while (true);
	}
	/**
	 * Skips every run of \r and \n, so blank lines and CRLF both act as one line break. Returns 1
	 * on the next line's first character, or 3 at end of file.
	 */
	public final int nextLine() 
	{
		do
		{
			//never run past length
			if (at>=length) return 3;
			
			int b = file.charAt(at);
			if (b!='\r' && b!='\n') return 1;
			at++;
		}while (true);
	}
	/**
	 * Two passes over one text. The first counts columns and rows; the second builds one array per
	 * column and fills it. file, length and at are static, so one load must finish before another
	 * starts. An empty file returns at once and leaves every array empty.
	 */
	public final int load() 
	{
		file=bb_serial_lang.g_serlang.m_server.p_LoadString(filename);
		length=file.length();
		if (length==0) return 0;
		at=0;
		
		int toke=1;
		
		//count the columns on the first line
		do
		{
			int tt=toke();
			
			//found end of line
			if ((tt & 1) !=0) break;
			
			// Each tab adds a column, so "F:x\tI:y" gives 2 columns.
			toke++;
		}while (true);
		
				
		int columns=toke;
		
		//parse contents and measure lines...
		int rows=1;
		// Slot 0 is kept for the header line; every line holding "//" adds one more slot.
		int initialcomments=1;
		int tt=toke();
		
		//flag for comments at start of lines
		int commentrow=0;
		do
		{
			//detect end of file
			if ((tt & 2) !=0)
			{
				//a comment on the last line is a comment, not a data row
				if (commentrow !=0)
				{
					initialcomments++;
					rows--;
				}
				break;
			}
			
			//detect comment
			if ((tt & 4)!=0)
			{
				
				commentrow=1;
			}
			
			//detect end of line
			if ((tt & 1) !=0)
			{
				//if in comment, count initial
				if (commentrow !=0)
				{
					initialcomments++;
				}else{
					rows++;
				}
				commentrow=0;
			}
			
			tt=toke();
		}while (true);
		
		

		//initial comment
		commentRows=bb_std_lang.stringArray(initialcomments);
		commentRowIndices=new int[initialcomments];
		c_Serialisable[] types=new c_Serialisable[columns];
		c_Serialisable par=m_parseparent;
		// The table becomes the parent of its columns while they are published; the old parent is
		// restored below.
		m_parseparent=m_parselast;
		c_SerialPublicist.m_Push(m_parseparent.m_ref);
		
		columnNames=bb_std_lang.stringArray(columns);
		
		//parse the column types
		at=0;
		for (int x=0;x<columns;x++)
		{
			toke();
			//a leading '.' gives the column priority 1
			boolean spread=false;
			// A header cell is an optional '.', a type letter, one separator character, then the
			// name. ".F:speed" gives a float column named "speed" with priority 1.
			if (file.charAt(tokebegin)=='.')
			{
				tokebegin++;
				spread=true;
			}

			char t = file.charAt(tokebegin);
			if (t=='F')
			{
				types[x]=c_Serial_FloatArray.m__Inst_Allocate();
			}else if (t=='I')
			{
				types[x]=c_Serial_IntArray.m__Inst_Allocate();
			}else if(t=='S'){
				types[x]=c_Serial_StringArray.m__Inst_Allocate();
			}else if (t=='C') {
				types[x] = c_Serial_ColArray.m__Inst_Allocate();
			}
			
			if (spread)
			{
				types[x].p_SetPriority(1);
			}
			
			types[x].m_ref=bb_std_lang.slice(file,tokebegin + 2,tokeend);//name
			columnNames[x] = types[x].m_ref;
			
			types[x] = m_datapolicy.p_SetContent2(m_parseparent, types[x]);
			
			//skip if we pruned
			if (m_datapolicy.m_lastAction == 1)
			{
				types[x] = null;
			}else {
				//publish the column and size it to the row count
				m_parselast = types[x];
				c_SerialPublicist.m_Publicise(m_parselast);
				// Every kept column is sized to the data row count, so cells on short lines keep
				// their default value.
				m_parselast.p_Resize(rows);
			}
		}
 


		//put first comment row (before rest of table)
		commentRows[0] = bb_std_lang.slice(file,0, at);

		c_SerialPublicist.m_Pop(m_parseparent.m_ref);
		m_parselast = m_parseparent;
		m_parseparent = par;
				
		//parse data
		int rr=1; 
		
		//check if we should print stuff..
		boolean shouldlog=false;
		
		int fildrow=1;
		for (int r=0;r<rows || rr<initialcomments;r++)
		{
			//all 'columns' types on this row
			int t=toke();

			//process initial comments
			while ((t & 4)!=0)
			{
				// 'at' is just past "//", so the stored text starts with the comment's own words:
				// "//LogOn" is stored as "LogOn".
				int linestart = at;
				//rest of line is comment
				do
				{
					//detect end of line
					if ((t & 1) !=0)
					{
						break;
					}
					
					t=toke();
				}while (true);
				
				commentRows[rr] = bb_std_lang.slice(file,linestart, at);

				//special flag to break to debugger
				if (commentRows[rr].startsWith("ParseStop")) {
					bb_std_lang.debugStop();
				}

				//special flag for logging loads
				if (commentRows[rr].startsWith("LogOn")) {
					bb_disclog.g_DiscLog("Enabled logging for " + filename);
					// Local to this load, and it lasts for the rest of the rows.
					shouldlog = true;
				}
				
				// fildrow counts non-blank lines after the header, so each comment records where
				// it sat among the rows.
				commentRowIndices[rr] = fildrow;
				rr++;
				t=toke();
				fildrow++;
			}
			if (r>=rows) break;
			
			for (int c = 0; c < columns; c++)
			{
				c_Serialisable st = types[c];
				if (st != null)
				{
					st.p_Set16(file,r, tokebegin, tokeend);
					
					//if on log start, log the loaded table entry
					if (shouldlog == true) {
						bb_disclog.g_DiscLog(st.m_ref + " entry " + String.valueOf(r) + " = " + st.p_AsString2(r));
					}
				}
				//end of line
				if ((t & 1)!=0)
				{
					// A line with fewer cells than columns stops here, leaving the rest of that
					// row unset.
					break;
				}
				
				t=toke();
			}
			fildrow++;
			//end of file
			if ((t & 2)!=0)
			{
				break;
			}
		}


		// Releases the file text held in the shared static.
		file=bb_empty.g_emptyString;
			
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() { return new SerialTable().initSerialTable(); }
	@Override
	final public c_Instantiatable p__Inst_Pool() { return instPool; }
	@Override
	public final int p_Set8(c_Expression te)
	{
		// Input that is not a table is ignored. The comment and column-name arrays are then shared
		// with the source, not copied.
		SerialTable o=bb_std_lang.as(SerialTable.class,te);
		
		if (o!=null)
		{
			if (o.contents.m_root!=null) transferContent(o.contents.m_root);

			commentRows=o.commentRows;
			commentRowIndices=o.commentRowIndices;
			columnNames=o.columnNames;
			
			
		}
		return 0;
	}
	/**
	 * Pre-order walk that re-adds every stored child through the data policy. n must not be null.
	 */
	public final int transferContent(c_Node8 n) 
	{
		m_datapolicy.p_SetContent2(this,(c_Serialisable)(n.m_value));
		if (n.m_left!=null) transferContent(n.m_left);
		if (n.m_right!=null) transferContent(n.m_right);
		return 0;
	}
	@Override
	public final int p_Parse(String word)
	{
		SerialTable table = allocate();
		m_parsing = table;
		table.p_SetPriority(m_datapolicy.p_DefaultPriority());
		
		// The tuple holds the reference name first, then the file name.
		c_Phrase cont = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		table.m_ref = cont.p_PopString(bb_empty.g_emptyString);
		table.filename = cont.p_PopString(bb_empty.g_emptyString);

		table.p_ParseTags();
		
		m_parselast = m_datapolicy.p_SetContent2(m_parseparent, table);

		// The policy may hand back an object it already has; only a table it accepted itself reads
		// its file.
		if (m_parselast == table) {
			table.load();
		}
		c_SerialPublicist.m_Publicise(m_parselast);
		cont.p_Shelve();

		return 0;
	}
}
