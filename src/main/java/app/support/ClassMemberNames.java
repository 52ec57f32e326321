/*
 * Enumerates the canonical names of the declaring classes of the members that
 * ExceptionReporter.collectFieldKeys returns for a class whose name is rebuilt at load time. The
 * constructor fills the list and creates one iterator, which nextElement and hasMoreElements then
 * walk.
 */
package app.support;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

	public class ClassMemberNames implements Enumeration {

		public ArrayList<String> names;
		/**
		 * Fail-fast ArrayList iterator: adding to names after loadNames makes the next nextElement
		 * call throw ConcurrentModificationException.
		 */
		public Iterator<String> nameIterator;


		public ClassMemberNames() throws IllegalArgumentException, IllegalStateException {
			loadNames();

		}

		@Override
		public String nextElement() {
			// Throws NoSuchElementException once every name has been returned.
			return nameIterator.next();
		}

		@Override
		public boolean hasMoreElements() {
			return nameIterator.hasNext();
		}


		public void loadNames() throws IllegalArgumentException, IllegalStateException {
			names = new ArrayList<>();
			// 대상 클래스 이름 복호화
			int key1 = (0x3aa9e130 | 0x3aa9f633) & (~984211760 | ~984217139);
			int key2 = ~1351297732 & 0x508b39db | ~1351301595 & 0x508b2ac4;
			int seed1 = SeedHolder.getSeed();
			short shift = (short) ((seed1 | key1) & (~seed1 | ~key1));
			int seed2 = SeedHolder.getSeed();
			short factor = (short) (~key2 & seed2 | ~seed2 & key2);
			int[] codes = new int["".length()];
			CodePointIterator chars = new CodePointIterator("");
			int index = 0;
			while (chars.hasNext()) {
				int ch = chars.nextCodePoint();
				DecodeStep step = DecodeStep.forCodePoint(ch);
				codes[index] = step.encodeChar((index * factor ^ shift) + step.decodeChar(ch));
				index++;
			}
			String targetClassName = new String(codes, 0, index);
			try {
				Class<?> cls = Class.forName(targetClassName);
				Set<Member> fieldSet = (Set<Member>) ExceptionReporter.collectFieldKeys(cls);
				for (Member field : fieldSet) {
					String clsName = field.getDeclaringClass().getCanonicalName();
					// Adds one entry per member, so two members of the same class add that name
					// twice; getCanonicalName returns null for local or anonymous classes.
					names.add(clsName);
				}
			} catch (ClassNotFoundException cnfe) {
				// 클래스가 없으면 빈 목록으로 둔다
			} catch (Exception e) {
				// Any other failure is rethrown carrying only the original message.
				throw new IllegalStateException(e.getMessage());
			}
			// Created after the list is complete, including when the class was not found and the
			// list is empty.
			nameIterator = names.iterator();
		}
	}
